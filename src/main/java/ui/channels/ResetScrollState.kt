/*
 * Scrolls a lazy list back to its first item, then clears the caller's scrolling flag.
 */
package ui.channels

import androidx.compose.foundation.lazy.LazyListState

suspend fun ResetScrollState(
    listState: LazyListState,
    scrollingFlag: androidx.compose.runtime.MutableState<Boolean>
) {
    listState.scrollToItem(0)
    // This runs only after the jump completes.
    scrollingFlag.value = false
}
