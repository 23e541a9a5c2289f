/*
 * Sends a picked value to the view model, using the integer kind to choose the action and the cast
 * type.
 */
package ui.channels

import app.account.ChannelsViewModel2
import model2.LiveCategory

class CategoryPickerCallback(
    private val handler: ChannelsViewModel2,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 expects a LiveCategory; any other kind expects a String for
            // moveFavoriteToTop.
            0 -> handler.selectCategory(value as LiveCategory)
            else -> handler.moveFavoriteToTop(value as String)
        }
    }
}
