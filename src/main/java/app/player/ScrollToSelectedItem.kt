/*
 * Suspending helper that animates a lazy list so the category whose categoryId matches the
 * selected one sits near the middle of the viewport.
 */
package app.player

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import model2.LiveCategory

private suspend fun ScrollToSelectedItem(
    items: List<LiveCategory>,
    listState: LazyListState,
    selectedCategory: State<LiveCategory?>
) {
    if (selectedCategory.value == null || items.isEmpty()) return
    val i = items.indexOfFirst { it.categoryId == selectedCategory.value!!.categoryId }
    if (i < 0) return
    val layoutInfo = listState.layoutInfo
    // Centra el elemento seleccionado en el viewport
    val scrollOffset = -(layoutInfo.viewportEndOffset / 2 - (layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0) / 2)
    // For example, a viewport end of 1000 and a first visible item size of 100 give an offset of
    // -(500 - 50) = -450.
    listState.animateScrollToItem(i, scrollOffset)
}
