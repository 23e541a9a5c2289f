package ui.channels

import androidx.compose.foundation.lazy.LazyListState
import model2.LiveCategory

suspend fun ScrollToSelectedChannel(
    channels: List<LiveCategory>,
    listState: LazyListState,
    selectedChannelState: androidx.compose.runtime.State<LiveCategory?>
) {
    // -1 when nothing is selected or the selected category isn't in the list; either way the
    // function returns without scrolling.
    val index = selectedChannelState.value?.let { selected ->
        channels.indexOfFirst { it.categoryId == selected.categoryId }
    } ?: -1

    if (index < 0) return

    val firstItem = channels.firstOrNull()
    // A leading "__favorites__" entry shifts the real categories down by one.
    val hasFavoritesItem = firstItem?.categoryId == "__favorites__"

    when {
        index == 0 -> {
            // Es el primer elemento, ir al principio absoluto
            listState.scrollToItem(0)
        }
        // Scrolling to 0 keeps the favorites entry visible above the first real category.
        hasFavoritesItem && index == 1 -> {
            // Segundo elemento con favoritos, ir al principio de la lista (índice 0)
            listState.scrollToItem(0)
        }
        index == channels.lastIndex -> {
            // Si es el último elemento, ir al final
            listState.scrollToItem(index)
        }
        else -> {
            // Intentar centrar
            val viewportHeight = listState.layoutInfo.viewportEndOffset
            // Item height is taken from the first visible item, or 0 if none is laid out. For
            // example, a viewport of 1000 and an item of 100 give an offset of -450.
            val firstVisible = listState.layoutInfo.visibleItemsInfo.firstOrNull()
            val itemHeight = firstVisible?.size ?: 0

            // Offset necesario para centrar el item
            val centerOffset = -(viewportHeight / 2 - itemHeight / 2)
            listState.scrollToItem(index, centerOffset)
        }

    }
}
