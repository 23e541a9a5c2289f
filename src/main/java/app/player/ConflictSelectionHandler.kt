/*
 * Resolves a reminder conflict when the user taps one of the due programmes, in a fixed order:
 * category, tab, channel, then the due list.
 */
package app.player

import androidx.compose.runtime.MutableState
import app.account.ChannelsViewModel2
import model2.Channel
import model2.EpgEntry
import model2.LiveCategory

/**
 * The user's pick among programmes due at the same time: its category and channel are selected,
 * the channel list shown, and every due reminder removed.
 */
internal class ConflictSelectionHandler(
    private val categories: List<LiveCategory>,
    private val controller: ChannelsViewModel2,
    private val onSelect: (Channel) -> Unit,
    private val channel: Channel,
    private val viewMode: MutableState<ContentTab>,
    private val conflictState: MutableState<List<Pair<Channel, EpgEntry>>>,
) : () -> Unit {
    override fun invoke() {
        // If no loaded category has the channel's categoryId, the current category stays selected
        // and the channel is still passed on.
        categories.firstOrNull { it.categoryId == channel.categoryId }?.let { controller.selectCategory(it) }
        viewMode.value = ContentTab.CHANNELS
        onSelect(channel)
        // Every due pair is removed, not only the chosen one, so the others are not offered again.
        for ((ch, entry) in conflictState.value) controller.removeEpgEntry(ch, entry)
        // Emptying the list closes the dialog, because PlayerScreen shows it only while the list
        // is non-empty.
        conflictState.value = emptyList()
    }
}
