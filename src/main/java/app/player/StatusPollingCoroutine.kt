/*
 * Writes the current formatted date into the state every 30 seconds until the coroutine is
 * cancelled.
 */
package app.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class StatusPollingCoroutine(
    private val statusState: MutableState<String?>,
) {
    // Refreshes the label every 30 seconds, forever.
    suspend operator fun invoke() {
        // The first write comes only after 30 seconds, so the state keeps its earlier value until
        // then.
        delay(30_000L)
        while (true) {
            statusState.value = formatCurrentDate()
            delay(30_000L)
        }
    }
}
