/*
 * Scrolls a lazy list so the selected channel sits near the vertical center of the viewport. It
 * acts only when the repository state is a ChannelsSuccess that contains the selected channel's
 * id.
 */
package ui.channels

import androidx.compose.foundation.lazy.LazyListState
import app.account.CategoryRepository
import model2.Channel

suspend fun ScrollToMatchingChannel(
    listState: LazyListState,
    favoritesState: androidx.compose.runtime.State<CategoryRepository>,
    selectedChannelState: androidx.compose.runtime.State<Channel?>
) {
    // Hacer scroll al canal seleccionado
    // si existe en la lista, centrándolo en la pantalla
    val channels = (favoritesState.value as? app.account.ChannelsSuccess)?.channels
    // Nothing happens if no channel is selected, the state is not ChannelsSuccess, or the id is
    // not found.
    selectedChannelState.value?.let { selected ->
        channels?.let { channelList ->
            val index = channelList.indexOfFirst { it.id == selected.id }
            if (index >= 0) {
                val viewportHeight = listState.layoutInfo.viewportEndOffset
                val firstVisible = listState.layoutInfo.visibleItemsInfo.firstOrNull()
                // The first visible item's size stands in for every item's height, and is 0 if
                // nothing is laid out yet.
                val itemHeight = firstVisible?.size ?: 0
                // A negative offset pushes the item below the top edge. For example, a viewport
                // end of 1000 and an item of 100 give -(500 - 50) = -450, so the item spans 450 to
                // 550.
                val centerOffset = -(viewportHeight / 2 - itemHeight / 2)
                listState.scrollToItem(index, centerOffset)
            }
        }
    }
}
