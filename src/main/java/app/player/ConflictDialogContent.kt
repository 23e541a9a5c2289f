/*
 * Shows the body of a dialog for programs planned at the same time: a message with how many clash,
 * then one full-width button for each channel and program pair. Each button's click handler is
 * remembered per pair and receives the conflict and tab states, so choosing one can act on that
 * channel and update those states.
 */
package app.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.ChannelsViewModel2
import model2.Channel
import model2.EpgEntry
import model2.LiveCategory

internal class ConflictDialogContent(
    private val conflictState: MutableState<List<Pair<Channel, EpgEntry>>>,
    private val programs: List<LiveCategory>,
    private val controller: ChannelsViewModel2,
    private val onSelect: (Channel) -> Unit,
    private val selection: MutableState<ContentTab>,
) {
    @Composable
    fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The count comes from the same current list the buttons are drawn from, so the
            // message matches the number of buttons.
            Text("Tienes ${conflictState.value.size} programas planificados a la misma hora. ¿Cuál quieres ver?", modifier = Modifier.padding(bottom = 8.dp))
            conflictState.value.forEach { (ch, ep) ->
                val onClick = remember(programs, ch, controller, onSelect) {
                    ConflictSelectionHandler(programs, controller, onSelect, ch, selection, conflictState)
                }
                TextButton(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    ButtonLabelContent(ch, ep).invoke(this)
                }
            }
        }
    }
}
