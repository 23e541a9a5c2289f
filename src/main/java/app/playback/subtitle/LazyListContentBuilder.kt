/*
 * Adds the rows of a subtitle settings list to a LazyListScope in a fixed order. The rows are a
 * size slider, a text color picker, a background color picker, an optional background opacity
 * slider and a height slider, separated by shared divider and spacer items. Slider rows are built
 * with SliderItemContent and color rows with ColorItemContent, each given its current value and
 * the callback that receives changes. The opacity row and its spacer are added only when the
 * background color value is non-zero.
 */
package app.playback.subtitle

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

/** Fills the subtitle settings list; the opacity row only appears when a background color is set. */
class LazyListContentBuilder(
    val sizeValue: Float,
    val backgroundOpacity: Float,
    val heightValue: Float,
    val opacityEnabled: Int,
    val textColor: Int,
    val sizeContent: (Float) -> Unit,
    val textColorContent: (Int) -> Unit,
    val backgroundColorContent: (Int) -> Unit,
    val backgroundOpacityContent: (Float) -> Unit,
    val heightContent: (Float) -> Unit
) : Function1<LazyListScope, Unit> {
    /**
     * Each item has a distinct string key, and LazyList keys must be unique within a list, so any
     * new row needs a new key.
     */
    override fun invoke(lazyList: LazyListScope) {
        lazyList.item(
            key = "size",
            contentType = null,
            content = composableLambdaInstance(-1019427726, true, SliderItemContent(sizeValue, sizeContent, 0))
        )
        lazyList.item(key = "divider-text", contentType = null, content = ClientConfigBlock.dividerText)
        lazyList.item(
            key = "text-color",
            contentType = null,
            content = composableLambdaInstance(1837814698, true, ColorItemContent(textColor, 0, textColorContent))
        )
        lazyList.item(key = "divider-bg", contentType = null, content = ClientConfigBlock.dividerBackground)
        lazyList.item(
            key = "background-color",
            contentType = null,
            content = composableLambdaInstance(1560243884, true, ColorItemContent(opacityEnabled, 1, backgroundColorContent))
        )
        // With a background color of 0, the spacer and opacity slider are omitted; any non-zero
        // color adds both rows.
        if (opacityEnabled != 0) {
            lazyList.item(key = "space-bg-alpha", contentType = null, content = ClientConfigBlock.backgroundAlphaSpace)
            lazyList.item(
                key = "background-opacity",
                contentType = null,
                content = composableLambdaInstance(780525380, true, SliderItemContent(backgroundOpacity, backgroundOpacityContent, 1))
            )
        }
        lazyList.item(key = "divider-height", contentType = null, content = ClientConfigBlock.dividerHeight)
        lazyList.item(
            key = "height",
            contentType = null,
            content = composableLambdaInstance(1282673070, true, SliderItemContent(heightValue, heightContent, 2))
        )
        lazyList.item(key = "bottom-space", contentType = null, content = ClientConfigBlock.bottomSpace)
    }
}
