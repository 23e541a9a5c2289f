/*
 * Scrolls the held list back to its first item with zero offset.
 */
package app.player

import androidx.compose.foundation.lazy.LazyListState

class ListScrollResetter(
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        this.listState.scrollToItem(0, 0)
    }
}
