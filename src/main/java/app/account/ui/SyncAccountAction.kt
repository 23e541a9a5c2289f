/*
 * Runs a full account sync while updating the caller's Compose state: it sets the syncing flag,
 * resets progress and message, and passes each progress callback into that state. When the sync
 * finishes, it saves the finish time to preferences and to state, clears the flag and shows a
 * snackbar.
 */
package app.account.ui

import android.content.SharedPreferences
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.library.AccountSyncService

suspend fun syncAccountAction(
    service: AccountSyncService,
    preferences: SharedPreferences,
    snackbarHostState: SnackbarHostState,
    syncing: MutableState<Boolean>,
    syncProgress: MutableFloatState,
    syncMessage: MutableState<String>,
    lastSyncTime: MutableState<Long>
) {
    syncing.value = true
    syncProgress.floatValue = 0f
    syncMessage.value = ""
    // Each callback overwrites progress and message, so only the latest pair is shown; if syncAll
    // throws, the lines below never run and syncing stays true.
    service.syncAll { progress, message -> syncProgress.floatValue = progress; syncMessage.value = message }
    val now = System.currentTimeMillis()
    preferences.edit().putLong("last_account_sync", now).apply()
    lastSyncTime.value = now
    syncing.value = false
    // showSnackbar suspends until the snackbar is dismissed, so this function returns only after
    // that.
    snackbarHostState.showSnackbar("Datos sincronizados con tu cuenta")
}
