/*
 * Writes the formatted current date into timeText at each wall-clock minute boundary, looping
 * until its coroutine is cancelled.
 */
package app.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ClockUpdater(private val timeText: MutableState<String>) {
    suspend fun update() {
        while (true) {
            val millis = System.currentTimeMillis()
            // For example, a remainder of 45,000 ms waits 15,000 ms.
            delay(60_000 - (millis % 60_000))
            timeText.value = formatCurrentDate()
        }
    }
}
