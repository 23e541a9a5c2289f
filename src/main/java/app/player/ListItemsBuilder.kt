/*
 * Fills a lazy list with one row per entry, giving each row's content the groups, timing values,
 * scroll and list states, and the selection and expansion states.
 */
package app.player

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.keys.ColorPalette
import app.ui.catalog.IndexedItemSelector

internal class ListItemsBuilder(
    private val entries: List<CastRouteItem>,
    private val groups: Map<String, List<String>>,
    private val timestamp: Long,
    private val count: Int,
    private val delayMillis: Long,
    private val scrollState: ScrollState,
    private val onSelect: (CastRouteItem) -> Unit,
    private val selection: MutableState<ListSelectionState?>,
    private val listState: State<LazyListState?>,
    private val expanded: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Mode 2 makes the key function take the item alone. The row count comes from the same
        // entries list that the keys and rows index into.
        p1.items(entries.size, IndexedItemAdapter(ColorPalette(24), entries, 2), IndexedItemSelector(entries, 27), EntryRowContent(entries, groups, timestamp, count, delayMillis, scrollState, onSelect, selection, listState, expanded))
    }
}
