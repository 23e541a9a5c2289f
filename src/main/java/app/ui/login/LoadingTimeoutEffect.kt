/*
 * Runs the account sync and forwards each progress and message into the given state. It then waits
 * until at least 2.5 seconds have passed since the start before calling onReady.
 */
package app.ui.login

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.library.AccountSyncService as AccountSyncManager
import kotlinx.coroutines.delay

suspend fun LoadingTimeoutEffect(
    syncManager: AccountSyncManager,
    onReady: () -> Unit,
    progressState: MutableFloatState,
    messageState: MutableState<String>
) {
    val minimumDuration = 2_500L
    val startTime = System.currentTimeMillis()
    syncManager.syncAll { progress, message ->
        progressState.floatValue = progress
        messageState.value = message
    }
    // Keep the loading screen visible for at least minimumDuration
    val elapsed = System.currentTimeMillis() - startTime
    // For example, a sync that takes 900 ms leaves 1,600 ms of delay, while one taking 3,000 ms
    // calls onReady at once.
    val remaining = minimumDuration - elapsed
    if (remaining > 0) {
        delay(remaining)
    }
    onReady()
}
