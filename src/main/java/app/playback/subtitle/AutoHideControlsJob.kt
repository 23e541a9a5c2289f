/*
 * Hides the player controls five seconds after each call, and each call runs this countdown once.
 */
package app.playback.subtitle

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class AutoHideControlsJob(
    private val timeoutEnabled: MutableIntState,
    private val lockedState: MutableState<Boolean>,
    private val controlsShown: MutableState<Boolean>
) {
	suspend operator fun invoke() {
        // A zero or negative flag disables the timeout entirely.
        if (timeoutEnabled.intValue <= 0) return
        delay(5000L)
        // The lock is checked after the wait, so locking during those five seconds keeps the
        // controls shown.
        if (!lockedState.value) {
            controlsShown.value = false
        }
    }
}
