/*
 * Scrolls a lazy list to the selected category's position, counted among categories with the
 * favorites entry removed.
 */
package ui.channels

import androidx.compose.foundation.lazy.LazyListState
import model2.LiveCategory

class ScrollToSelectedEffect(private val categories: List<LiveCategory>, private val listState: LazyListState, private val selected: LiveCategory?) {
    // The favorites pseudo-category is left out when computing the scroll position.
    internal suspend fun scrollToSelected() { val visible = categories.filter { it.categoryId != "__favorites__" }
        val idx = visible.indexOfFirst { it.categoryId == selected?.categoryId }
        // indexOfFirst returns -1 when nothing matches, and then no scroll happens.
        if (idx >= 0) listState.scrollToItem(idx)
    }
    suspend operator fun invoke() { scrollToSelected() }
}
