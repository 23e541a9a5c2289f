/*
 * Polls planned programs in a suspending loop until at least one has started. A clash is handed to
 * the resolved state for the user to settle, while a single due program is switched to directly.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.ChannelsViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import model2.Channel
import model2.EpgEntry
import model2.LiveCategory

internal class ConflictResolveLoop(
    private val favorites: List<LiveCategory>,
    private val controller: ChannelsViewModel2,
    private val onSelect: (Channel) -> Unit,
    private val pending: State<List<Pair<Channel, EpgEntry>>>,
    private val resolved: MutableState<List<Pair<Channel, EpgEntry>>>,
    private val status: MutableState<ContentTab>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Checks every 30 seconds until a planned program is due.
        while (true) {
            // An empty plan ends the loop rather than waiting for new entries.
            if (pending.value.isEmpty()) {
                break
            }
            val nowSec = System.currentTimeMillis() / 1000
            // A program is due once the current Unix time in seconds reaches its start, for
            // example start 1000 and now 1005.
            val due = pending.value.filter { nowSec >= it.second.startTimestamp }
            if (due.size > 1) {
                resolved.value = due
                break
            }
            if (due.size == 1) {
                val (channel, program) = due.single()
                val cat = favorites.find { it.categoryId == channel.categoryId }
                if (cat != null) {
                    controller.selectCategory(cat)
                }
                status.value = ContentTab.CHANNELS
                onSelect.invoke(channel)
                // Removing the entry after switching keeps the same program from being triggered
                // again by a later run.
                controller.removeEpgEntry(channel, program)
                break
            }
            delay(30000)
        }
    }
}
