/*
 * Wraps a choice in a click handler that only records it; whatever reads selectedProgram acts on
 * it.
 */
package app.player

import androidx.compose.runtime.MutableState
import model2.Channel
import model2.EpgEntry

/** Tapping a programme that has not started: it becomes the one the reminder dialog asks about. */
internal class SelectProgramAction(
    private val channel: Channel,
    private val program: EpgEntry,
    private val selectedProgram: MutableState<Pair<Channel, EpgEntry>?>,
) : () -> Unit {
    override fun invoke() {
        // The pair is replaced outright, so the last tap wins.
        selectedProgram.value = channel to program
    }
}
