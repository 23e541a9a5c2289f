/*
 * Draws one channel row of the programme grid for a lazy list index. It looks up the channel,
 * whether it is selected, its programmes and its recordings, then passes them to epgGridRow. It
 * also builds the select and expand actions, which are remembered per channel.
 */
package app.player

import actions.SelectProgramAction
import actions.ToggleExpandedAction
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import model2.Channel
import model2.EpgEntry

class ChannelItemContent(
    channels: List<Channel>,
    programsByChannel: Map<String, List<EpgEntry>>,
    epgTimeMillis: Long,
    rowHeightPx: Int,
    epgWidthPx: Long,
    scrollState: ScrollState,
    onChannelSelected: (Channel) -> Unit,
    selectedChannelId: MutableState<String?>,
    recordState: State<List<Pair<Channel, EpgEntry>>>,
    expandedState: MutableState<Boolean>
) {

    private val channels = channels
    private val programsByChannel = programsByChannel
    private val epgTimeMillis = epgTimeMillis
    private val rowHeightPx = rowHeightPx
    private val epgWidthPx = epgWidthPx
    private val scrollState = scrollState
    private val onChannelSelected = onChannelSelected
    private val selectedChannelId = selectedChannelId
    private val recordState = recordState
    private val expandedState = expandedState

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must be within channels, or this throws.
        val channel = channels[index]
        val channelId = channel.id
        // The selection comparison reads selectedChannelId.value during composition, so the row
        // recomposes when the selection changes.
        val isSelected = channelId == selectedChannelId.value
        // This is null when the map has no entry for the channel, and epgGridRow receives that
        // null unchanged.
        val programs = programsByChannel[channelId]

        // Every recording pair is scanned on each recomposition; for example, three pairs of which
        // one matches channelId leave a list of one.
        val record = recordState.value.filter { it.first.id == channelId }

        epgGridRow(
            channel = channel,
            isSelected = isSelected,
            programs = programs,
            epgTimeMillis = epgTimeMillis,
            rowHeightPx = rowHeightPx,
            epgWidthPx = epgWidthPx,
            scrollState = scrollState,
            recordPairs = record.map { it.second },
            onProgramSelected = remember(channel, onChannelSelected) {
                // The action is rebuilt only when the channel or the selection callback changes,
                // so recompositions reuse the same instance.
                SelectProgramAction(channel, onChannelSelected, selectedChannelId, 8)
            },
            onToggleExpanded = remember(channel) { ToggleExpandedAction(channel, expandedState, 7) }
        )
    }
}
