/*
 * A click handler object that result rows can pass wherever a () -> Unit is expected.
 */
package app.ui.search

import androidx.compose.ui.platform.SoftwareKeyboardController

/** Click on a search result card: hides the keyboard, keeps the query, then opens the item. */
internal class DragCallbacks(
    private val keyboardController: SoftwareKeyboardController?,
    private val onSubmit: () -> Unit,
    private val onItemClick: (Any?) -> Unit,
    private val item: Any?,
    private val kind: Int,
) : () -> Unit {
    /** Kind 0 is a movie card and 1 a series card; both run the same steps. */
    override fun invoke() {
        keyboardController?.hide()
        // Runs between hiding the keyboard and opening the item. On the search screen, onSubmit
        // adds the current query to the history.
        onSubmit()
        onItemClick(item)
    }
}
