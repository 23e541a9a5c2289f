/*
 * Builds one EPG row from programs[index] and hands it to EpgEntryRow. The live and upcoming flags
 * come from the program's timestamps compared with the shared current time. The reminder flag
 * matches the reminder list on channel id plus start timestamp.
 */
package app.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import model2.Channel
import model2.EpgEntry

/** A program entry in the EPG list. */
internal class ProgramListItem(
    private val programs: List<EpgEntry>,
    private val currentTime: Long,
    private val channel: Channel,
    private val reminders: State<List<Pair<Channel, EpgEntry>>>,
    private val selectedProgram: MutableState<Pair<Channel, EpgEntry>?>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val program = programs[index]
        // Both ends are inclusive: with currentTime 100, a program spanning 40–100 is still live,
        // and one starting at 100 is live, not upcoming.
        val isLive = program.startTimestamp <= currentTime && currentTime <= program.stopTimestamp
        val isFutureOrUpcoming = program.startTimestamp > currentTime
        val hasReminder = reminders.value.any {
            it.first.id == channel.id && it.second.startTimestamp == program.startTimestamp
        }
        // Only programs that have not started get a select action, remembered per channel and
        // program. Live and past rows receive null.
        val onSelect = if (isFutureOrUpcoming) remember(channel, program) {
            SelectProgramAction(channel, program, selectedProgram)
        } else null

        EpgEntryRow(program, isLive, hasReminder, onSelect)
    }
}
