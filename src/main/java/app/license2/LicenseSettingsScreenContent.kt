/*
 * Renders the license settings page as one scrollable column: the current status text, a button
 * that opens the redeem dialog by setting dialogVisible, a refresh button wired to the view model,
 * an optional error line, a store note and, when any exist, the linked devices. Every input except
 * the view model and padding arrives as a State holder and is read through value here, so changes
 * to it recompose the page. The composable writes only dialogVisible; refreshing and removing
 * devices go through the view model.
 */
package app.license2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.LicenseViewModel
import app.format.statusText
import app.license.LicenseDevice
import app.license.LicenseInfo
import app.ui.tabs.spacerHeight

@Composable
internal fun LicenseSettingsScreenContent(
    viewModel: LicenseViewModel,
    licenseInfo: State<LicenseInfo>,
    dialogVisible: MutableState<Boolean>,
    isBusy: State<Boolean>,
    errorMessage: State<String?>,
    linkedDevices: State<List<LicenseDevice>>,
    isRemoving: State<Boolean>,
    innerPadding: PaddingValues
) {
    // Scrolling is applied after both paddings, so the padding stays fixed around the content
    // while it scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = "Estado",
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary
        )

        spacerHeight(8f, Modifier)
        Text(
            text = licenseInfo.value.statusText(),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onBackground
        )

        Spacer(modifier = Modifier.height(20.dp))
        // This only sets the flag to true; hiding the dialog again is left to whatever code reads
        // and clears dialogVisible.
        Button(
            onClick = { dialogVisible.value = true },
            modifier = Modifier.fillMaxWidth(),
            content = LicenseSettingsContent.dialogButtonContent
        )
        spacerHeight(8f, Modifier)
        // Disabled while isBusy is true, so a refresh already running cannot be started again from
        // here. The label receives the isBusy holder itself rather than its current value.
        OutlinedButton(
            onClick = viewModel::refreshLicense,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isBusy.value,
            content = CheckStatusButtonContent(isBusy)
        )

        // The spacer and text appear only for a non-null message; an empty string still adds the
        // spacer and an empty line.
        errorMessage.value?.let { message ->
            spacerHeight(8f, Modifier)
            Text(
                text = message,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.primary
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Compra o renueva tu licencia en tienda.example",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        // Linked devices
        if (linkedDevices.value.isNotEmpty()) {
            // When the list is empty, the whole section is skipped, heading included.
            spacerHeight(28f, Modifier)
            Text(
                text = "Dispositivos vinculados",
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Each device gets its own row followed by a divider, including the last device.
            for (device in linkedDevices.value) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The weight gives this text column all width left over by the remove button,
                    // keeping the button at the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        // A null deviceName falls back to "Dispositivo", and the current device
                        // gets a suffix; for example, a null name on this device shows
                        // "Dispositivo (este dispositivo)".
                        Text(
                            text = (device.deviceName ?: "Dispositivo") + if (device.isThisDevice) " (este dispositivo)" else "",
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onBackground
                        )
                        // Only the exact value "tv" is shown as Android TV; any other platform
                        // value shows "Móvil".
                        Text(
                            text = if (device.platform == "tv") "Android TV" else "Móvil",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                    // The current device gets no remove button, so it cannot be unlinked from this
                    // list.
                    if (!device.isThisDevice) {
                        // While isRemoving is true, every remove button is disabled, so no second
                        // removal can start from this list.
                        IconButton(
                            onClick = { viewModel.removeDevice(device) },
                            enabled = !isRemoving.value,
                            content = LicenseSettingsContent.removeDeviceIcon
                        )
                    }
                }
                HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)
            }
        }

        Spacer(modifier = Modifier.height(32.dp))
    }
}
