/*
 * Sleep-timer picker: a column of full-width buttons for 15, 30, 60 and 90 minutes, plus a clear
 * button. Both state holders belong to the caller, and every button writes its minutes, or null,
 * into selectedMinutes and sets sleepTimer to false.
 */
package app.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun SleepTimerOptions(
    selectedMinutes: MutableState<Int?>,
    sleepTimer: MutableState<Boolean>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Each value becomes one button, and the list order is the display order.
        val options = listOf(15, 30, 60, 90)

        // Minute options
        options.forEach { minutes ->
            TextButton(
                onClick = remember(minutes) {
                    {
                        // The remember call is keyed on minutes, so each option keeps one click
                        // lambda across recompositions.
                        selectedMinutes.value = minutes
                        sleepTimer.value = false
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                content = {
                    MinutesLabel(minutes)
                }
            )
        }

        // Clear option (when selected)
        if (selectedMinutes.value != null) {
            // Reading selectedMinutes here makes the column recompose, so this button appears or
            // disappears with the selection.
            TextButton(
                onClick = remember {
                    {
                        selectedMinutes.value = null
                        sleepTimer.value = false
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                content = {
                    Text("Quitar")
                }
            )
        }
    }
}
