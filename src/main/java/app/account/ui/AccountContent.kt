/*
 * Builds the account screen: a top bar with a close action and a body that shows the user, the
 * IPTV account's status, a sync row and sign-out. The body is returned as a composable lambda that
 * takes the scaffold padding. It reads and writes state objects owned by the caller: syncing and
 * the progress values drive the progress dialog, and showLogout drives the sign-out confirmation.
 */
package app.account.ui

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.library.AccountSyncService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model2.AccountInfo

/** The account screen's top bar: title and close button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ButtonContents(onClose: () -> Unit) {
    // The Material3 TopAppBar is experimental, so this function needs the opt-in.
    TopAppBar(
        title = { Text("Mi cuenta") },
        navigationIcon = { IconButton(onClick = onClose) { Icon(Icons.Default.Close, contentDescription = "Cerrar") } },
    )
}

/**
 * The account screen's body, given the scaffold padding: the user, the IPTV account's status,
 * the sync with the account (progress dialog while it runs) and sign-out with its confirmation.
 */
fun GenresScreenEffect(
    userName: String,
    email: String?,
    onLogout: () -> Unit,
    showLogoutDialog: Boolean,
    accountInfo: AccountInfo?,
    avatarUrl: String?,
    showLogout: MutableState<Boolean>,
    scope: CoroutineScope,
    syncService: AccountSyncService,
    prefs: SharedPreferences,
    lastSyncLabel: String,
    syncing: MutableState<Boolean>,
    snackbar: SnackbarHostState,
    syncProgress: MutableFloatState,
    syncLabel: MutableState<String>,
    lastSyncAt: MutableState<Long>,
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Header: the avatar is centred, and the e-mail appears below it only when email is not
        // null.
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            ProfileAvatar(userName, Icons.Default.Person, true, avatarUrl)
            email?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
        SectionHeader("Fuente IPTV")
        // Without account info, a single disabled placeholder row is shown. Otherwise there are
        // three rows: status, expiry and connections.
        if (accountInfo == null) {
            AccountItem(Icons.Default.Info, "Sin datos de la cuenta IPTV", enabled = false)
        } else {
            AccountItem(Icons.Default.Info, "Estado: ${accountInfo.status}")
            // An empty expiry date is shown as a dash, for example "Caduca: —".
            AccountItem(Icons.Default.DateRange, "Caduca: ${accountInfo.expDate.ifEmpty { "—" }}")
            // Connections are shown as active over maximum, for example "Conexiones: 1/2".
            AccountItem(Icons.Default.Devices, "Conexiones: ${accountInfo.activeConnections}/${accountInfo.maxConnections}")
        }
        SectionHeader("Sincronización")
        // The row is disabled while syncing is true, so another sync cannot be started from it
        // during a run. Its text is the caller's lastSyncLabel.
        AccountItem(Icons.Default.Sync, lastSyncLabel, enabled = !syncing.value) {
            // The sync runs in the caller's scope. It is given the shared syncing, progress, label
            // and last-sync states and the snackbar to report through.
            scope.launch { syncAccountAction(syncService, prefs, snackbar, syncing, syncProgress, syncLabel, lastSyncAt) }
        }
        // Tapping this only opens the confirmation. No data is cleared until the user confirms.
        AccountItem(Icons.AutoMirrored.Filled.Logout, "Cerrar sesión", tint = MaterialTheme.colorScheme.error,
            textColor = MaterialTheme.colorScheme.error) { showLogout.value = true }
    }
    if (syncing.value) SyncProgressDialog(syncProgress.floatValue, syncLabel.value)
    if (showLogout.value || showLogoutDialog) {
        // The dialog shows when either showLogout or the caller's showLogoutDialog is true.
        // Dismiss and cancel reset only showLogout. Confirm resets it before calling onLogout.
        AlertDialog(
            onDismissRequest = { showLogout.value = false },
            title = { Text("Cerrar sesión") },
            text = { Text("Se borrarán los datos de este dispositivo.") },
            confirmButton = { TextButton(onClick = { showLogout.value = false; onLogout() }) { Text("Cerrar sesión") } },
            dismissButton = { TextButton(onClick = { showLogout.value = false }) { Text("Cancelar") } },
        )
    }
}
