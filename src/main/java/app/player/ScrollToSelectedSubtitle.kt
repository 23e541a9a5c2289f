/*
 * Animates a lazy list to centre the channel whose id matches selectedSubtitle. It returns without
 * scrolling when disabled, when no subtitle is selected, when the state isn't ChannelsSuccess, or
 * when no channel matches.
 */
package app.player

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.account.CategoryRepository
import app.account.ChannelsSuccess
import model2.Channel

class ScrollToSelectedSubtitle(
    private val enabled: Boolean,
    private val selectedSubtitle: Channel?,
    private val listState: LazyListState,
    private val currentSubtitleState: State<CategoryRepository>
) {
    suspend fun scroll() {
        if (!enabled) return
        val selected = selectedSubtitle ?: return
        val selectedIndex =
            (currentSubtitleState.value as? ChannelsSuccess)?.channels?.indexOfFirst { it.id == selected.id }
                ?: -1
        if (selectedIndex >= 0) {
            val viewportHeight = listState.layoutInfo.viewportEndOffset
            // The first visible item's size stands in for every row's height, and is 0 when
            // nothing is visible. In that case the offset only halves the viewport height.
            val itemHeight = listState.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
            listState.animateScrollToItem(selectedIndex, -(viewportHeight / 2 - itemHeight / 2))
        }
    }
}
