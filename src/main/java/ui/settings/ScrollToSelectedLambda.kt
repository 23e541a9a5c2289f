package ui.settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import model2.LiveCategory

/**
 * Scrolls [listState] so that the selected entry becomes visible.
 */
class ScrollToSelectedLambda(
    val listState: LazyListState,
    val selectedChannelState: State<LiveCategory?>,
    val channelsState: State<List<LiveCategory>>,
) {
    /**
     * Returns without scrolling when nothing is selected, the list is empty, or the selected
     * categoryId is absent.
     */
    suspend fun invokeSuspend() {
        val selected = selectedChannelState.value ?: return
        val channels = channelsState.value
        if (channels.isEmpty()) return
        // Matching is by categoryId, so a different instance of the selected category still finds
        // its row.
        val index = channels.indexOfFirst { it.categoryId == selected.categoryId }
        if (index < 0) return
        // Near the top: scroll back to the first item.
        if (index <= 1) {
            listState.scrollToItem(0, 0)
            return
        }
        // Last item: scroll straight to it.
        if (index == channels.lastIndex) {
            listState.scrollToItem(index, 0)
            return
        }
        // Otherwise center the item in the viewport.
        val viewportCenter = listState.layoutInfo.viewportEndOffset / 2
        val itemHeight = listState.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
        // Example: a viewport end of 800 and an item height of 100 give an offset of -350, which
        // centers the item. The height is taken from the first visible row, so rows are assumed
        // equally tall.
        listState.scrollToItem(index, -(viewportCenter - itemHeight / 2))
    }
}
