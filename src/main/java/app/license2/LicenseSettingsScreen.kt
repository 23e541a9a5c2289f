/*
 * Collects the view model's licence, refresh, message, device and clearing flows as State objects
 * and hands them, together with the Scaffold padding, to LicenseSettingsScreenContent. The redeem
 * dialog sits outside the Scaffold and follows the dialogVisible flag, which the content also
 * receives.
 */
package app.license2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.account.LicenseViewModel
import app.util.MathUtils

/** "Mi licencia": state, redeem a code, check again, linked devices. Checks once on entry. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LicenseSettingsScreen(viewModel: LicenseViewModel, onBack: () -> Unit) {
    val licenseInfo = viewModel.licenseState.collectAsState()
    val isBusy = viewModel.isRefreshing.collectAsState()
    val errorMessage = viewModel.statusMessage.collectAsState()
    // The device list is read from the repository's own flow, not from a view-model flow.
    val linkedDevices = viewModel.licenseRepository.devices.collectAsState()
    val isRemoving = viewModel.isClearing.collectAsState()
    // Remembered, so an open dialog stays open across recompositions.
    val dialogVisible = remember { mutableStateOf(false) }
    // Keyed on Unit, so the refresh runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.refreshLicense() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = LicenseSettingsContent.titleLambda,
                navigationIcon = { IconButton(onClick = onBack, content = LicenseSettingsContent.backIconLambda) },
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        LicenseSettingsScreenContent(
            viewModel, licenseInfo, dialogVisible, isBusy, errorMessage, linkedDevices, isRemoving, padding,
        )
    }
    // Composed only while the flag is set; its dismiss callback clears the flag, which removes the
    // dialog.
    if (dialogVisible.value) {
        MathUtils.RedeemCodeDialog(viewModel) { dialogVisible.value = false }
    }
}
