/*
 * Works in epoch seconds to match stopTimestamp.
 */
package app.player

import androidx.compose.foundation.lazy.LazyListState
import model2.EpgEntry

/** Scrolls a channel's programme list to the one on air now (the first not yet ended). */
internal suspend fun ScrollToCurrentProgram(programs: List<EpgEntry>?, listState: LazyListState) {
    val now = System.currentTimeMillis() / 1000
    val index = programs?.indexOfFirst { it.stopTimestamp > now } ?: -1
    // Only indices above 0 scroll: 0 is already at the top, and -1 covers a null list or a list
    // where every programme has ended.
    if (index > 0) listState.scrollToItem(index)
}
