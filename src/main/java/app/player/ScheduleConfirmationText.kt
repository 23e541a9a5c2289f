/*
 * Shows Spanish text about switching to a program automatically, drawn in 75 percent white. When
 * the program is already scheduled, the text confirms its start time. Otherwise it asks whether to
 * switch, naming the program, channel and start time, all formatted from startTimestamp.
 */
package app.player

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import model2.Channel
import model2.EpgEntry

@Composable
fun ScheduleConfirmationText(isScheduled: Boolean, program: EpgEntry, channel: Channel) {
    val text = if (isScheduled) {
        "\"${program.title}\" está planificado para las ${formatTime(program.startTimestamp)}. El canal cambiará automáticamente."
    } else {
        "¿Quieres que LoverCast cambie automáticamente a \"${program.title}\" en ${channel.name} a las ${formatTime(program.startTimestamp)}?"
    }
    Text(
        text = text,
        color = Color.White.copy(alpha = 0.75f)
    )
}
