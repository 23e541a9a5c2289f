/*
 * Renders one poster card for a lazy-row index. When kind is 0 it reads a Movie from the list, and
 * for any other kind it reads a Series. Each call checks whether the item's id is in selectedIds
 * to mark the card selected. It also remembers a DragCallbacks built from the keyboard controller,
 * the two callbacks and the item, and that object becomes the card's click handler.
 */
package app.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import model2.Movie
import model2.Series

/** `itemContent` lambdas paired with [LazyRowItemsBuilder]: one card per movie or series. */
internal class LazyItemContent(
    private val items: List<*>,
    private val selectedIds: HashSet<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSubmit: () -> Unit,
    private val onItemClick: (Any?) -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if the list holds anything other than a Movie at this
                // index.
                val item = items[index] as Movie
                val selected = selectedIds.contains(item.id)
                // Keyed on the item and the three callbacks, so a new handler is made only when
                // one of them changes, and recomposing with the same values reuses it.
                val onClickHandler = remember(keyboardController, onSubmit, onItemClick, item) {
                    DragCallbacks(
                        keyboardController,
                        onSubmit,
                        onItemClick,
                        item,
                        0,
                    )
                }
                posterCard(
                    item.name,
                    item.posterUrl,
                    selected,
                    onClickHandler,
                )
            }
            else -> {
                val item = items[index] as Series
                val selected = selectedIds.contains(item.id)
                val onClickHandler = remember(keyboardController, onSubmit, onItemClick, item) {
                    DragCallbacks(
                        keyboardController,
                        onSubmit,
                        onItemClick,
                        item,
                        1,
                    )
                }
                posterCard(
                    item.name,
                    item.posterUrl,
                    selected,
                    onClickHandler,
                )
            }
        }
    }
}
