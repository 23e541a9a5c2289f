/*
 * Hosts the licence settings screen. It collects five state flows from LicenseViewModel, asks the
 * view model to refresh once on entry, and hands the current snapshots, together with the view
 * model, to LicenseSettingsContent inside a Scaffold. The activation dialog's visibility is local
 * remembered state: the content's onShowDialog opens it and the dialog's onDismiss closes it.
 */
package result

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import common.LicenseTopBar
import dialogs.LicenseActivationDialog
import license.LicenseSettingsContent
import viewmodel.LicenseViewModel

// Moved out of CompatUtils.kt's companion with its licence types, which are not in the tree.
@Composable
fun LicenseSettingsScreen(viewModel: LicenseViewModel, onBack: () -> Unit) {
    // collectAsState keeps collecting while the screen is composed, whatever the lifecycle state;
    // any change in one of the five flows recomposes the whole screen.
    val licenseState by viewModel.licenseState.collectAsState()
    val deviceState by viewModel.deviceState.collectAsState()
    val purchaseState by viewModel.purchaseState.collectAsState()
    val messageState by viewModel.messageState.collectAsState()
    val busyState by viewModel.busyState.collectAsState()
    // This is plain remember, not rememberSaveable, so an open dialog closes again after the
    // activity is recreated.
    var showDialog by remember { mutableStateOf(false) }

    // The Unit key refreshes once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    Scaffold(
        topBar = { LicenseTopBar(onBack) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        LicenseSettingsContent(
            padding = padding,
            viewModel = viewModel,
            licenseState = licenseState,
            onShowDialog = { showDialog = true },
            messageState = messageState,
            busyState = busyState,
            deviceState = deviceState,
            purchaseState = purchaseState,
        )
    }

    // The dialog is composed after the Scaffold so it draws above it.
    if (showDialog) {
        LicenseActivationDialog(viewModel, onDismiss = { showDialog = false })
    }
}
