/*
 * Animates a lazy list so the category whose categoryId matches the current audio sits near the
 * viewport's vertical middle. It does nothing when disabled, when the state isn't LoadingState3,
 * or when nothing matches.
 */
package app.player

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.account.LoadingState3
import app.account.UiState
import model2.LiveCategory

class ScrollToSelectedAudio(
    private val enabled: Boolean,
    private val listState: LazyListState,
    private val selectedAudioState: State<UiState>,
    private val currentAudioState: State<LiveCategory?>
) {
    suspend fun scroll() {
        if (!enabled) return
        val selectedIndex =
            (selectedAudioState.value as? LoadingState3)?.categories?.indexOfFirst { it.categoryId == currentAudioState.value?.categoryId }
                ?: -1
        if (selectedIndex >= 0) {
            val viewportHeight = listState.layoutInfo.viewportEndOffset
            val itemHeight = listState.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
            // A negative offset places the item lower. With a 1000 px viewport and a 100 px item
            // it is -450, so the item spans 450 to 550.
            listState.animateScrollToItem(selectedIndex, -(viewportHeight / 2 - itemHeight / 2))
        }
    }
}
