/*
 * Suspending task that does nothing when the countdown is at zero. Otherwise it waits a fixed 20
 * seconds and then closes the overlay if it is still showing.
 */
package app.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class AutoDismissTimer(
    private val onTimeout: () -> Unit,
    private val onDismiss: () -> Unit,
    private val countdownSeconds: MutableState<Int>,
    private val isShowing: MutableState<Boolean>,
    private val dismissState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (countdownSeconds.value == 0) return
        delay(20_000L)
        // Checked again after the wait, so a close during those 20 seconds skips both callbacks.
        if (isShowing.value) {
            setFlag(dismissState, false)
            isShowing.value = false
            onTimeout()
            onDismiss()
        }
    }
}
