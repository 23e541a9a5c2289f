package ui.settings

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.account.ChannelsViewModel
import model2.LiveCategory

/** Kind 0 selects the given category on the view model; any other kind hides the software keyboard. */
class ActionLambda(
    val receiver: Any?,
    val kind: Int,
) : Function1<Any, Unit> {
    /**
     * Kind 0 throws ClassCastException unless receiver and p1 have the expected types. For other
     * kinds, a null receiver does nothing.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> (receiver as ChannelsViewModel).selectCategory(p1 as LiveCategory)
            else -> (receiver as SoftwareKeyboardController?)?.hide()
        }
    }
}
