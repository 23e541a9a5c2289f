/*
 * Scrolls a lazy list so the given channel, matched by id, sits near the viewport's center; it
 * does nothing when the channel is null, the list is empty or the id is absent.
 */
package app.player

import androidx.compose.foundation.lazy.LazyListState
import model2.Channel

class ScrollToChannelEffect(
    private val channel: Channel?,
    private val channels: List<Channel>,
    private val listState: LazyListState
) {
    suspend fun run() {
        val selected = this.channel
        if (selected != null && this.channels.isNotEmpty()) {
            val index = this.channels.indexOfFirst { it.id == selected.id }
            if (index >= 0) {
                val layoutInfo = this.listState.layoutInfo
                val layoutViewport = layoutInfo.viewportEndOffset
                val visibleItems = this.listState.layoutInfo.visibleItemsInfo
                val firstItem = visibleItems.firstOrNull()
                // The first visible item's size stands in for the row size, or 0 if none is laid
                // out.
                val itemSize = firstItem?.size ?: 0
                // Centra el elemento seleccionado en el viewport
                val centerOffset = layoutViewport / 2 - itemSize / 2
                // The negative offset places the item below the top, e.g. a 1000 px viewport with
                // 100 px rows gives -450.
                val scrollOffset = -centerOffset
                this.listState.animateScrollToItem(index, scrollOffset)
            }
        }
    }
}
