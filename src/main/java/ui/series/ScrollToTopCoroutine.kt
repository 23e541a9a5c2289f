/*
 * Suspends until the grid jumps, without animation, to its first item.
 */
package ui.series

import androidx.compose.foundation.lazy.grid.LazyGridState

internal class ScrollToTopCoroutine(
    private val gridState: LazyGridState,
) {
    suspend fun run() {
        gridState.scrollToItem(0)
    }
}
