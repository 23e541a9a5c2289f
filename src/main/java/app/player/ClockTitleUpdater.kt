/*
 * Rewrites the title with formatCurrentDate at each wall-clock minute boundary until the coroutine
 * is cancelled.
 */
package app.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ClockTitleUpdater(
    private val title: MutableState<String>
) {
    suspend fun run() {
        while (true) {
            // For example, 45300 ms past the minute gives a 14700 ms wait.
            val timeUntilNextMinute =
                60000L - System.currentTimeMillis() % 60000L
            delay(timeUntilNextMinute)
            this.title.value = formatCurrentDate()
        }
    }
}
