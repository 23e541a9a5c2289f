/*
 * Attaches the ExoPlayer to a PlayerView and styles its subtitles with a fixed text size in sp, a
 * caption style, a bottom padding fraction and a vertical offset. In mode 0 the argument is a
 * Context: a new view is created, configured with the controller hidden and fit resizing, and
 * returned. Any other mode reconfigures the given view and returns Unit.
 */
package app.playback.subtitle

import android.content.Context
import android.util.TypedValue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView

/**
 * Mode 0 builds a [PlayerView] from a context; any other mode reapplies the player
 * and subtitle setup to an existing [PlayerView].
 */
class PlayerSubtitleConfigurator(
    val player: ExoPlayer,
    val textSize: Float,
    val captionStyle: CaptionStyleCompat,
    val verticalOffset: Float,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> {
            val view = PlayerView(arg as Context)
            view.player = player
            view.useController = false
            view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            // subtitleView can be null; in that case the text size and style are skipped without
            // error.
            view.subtitleView?.apply {
                setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                setStyle(captionStyle)
            }
            view.subtitleView?.apply {
                // The bottom padding is 0.08 of the view height, and the offset is applied on top
                // of it.
                setBottomPaddingFraction(0.08f)
                applySubtitleOffset(this, view, verticalOffset)
                // The offset is applied immediately and again through post, when the view may
                // already have been laid out.
                post { applySubtitleOffset(this, view, verticalOffset) }
            }
            view
        }
        else -> {
            val view = arg as PlayerView
            // Unlike mode 0, this branch leaves the existing view's resizeMode unchanged.
            view.player = player
            view.useController = false
            view.subtitleView?.apply {
                setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                setStyle(captionStyle)
            }
            view.subtitleView?.apply {
                setBottomPaddingFraction(0.08f)
                applySubtitleOffset(this, view, verticalOffset)
                post { applySubtitleOffset(this, view, verticalOffset) }
            }
            Unit
        }
    }
}
