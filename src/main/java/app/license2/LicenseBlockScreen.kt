/*
 * Renders a full-screen licence block whose headline and body are picked from the LicenseInfo
 * subtype, followed by buttons and a footer. A remembered flag decides whether the redeem dialog
 * is composed. The LicenseActions of kind 0 handed to that dialog clears the flag and resets the
 * view model to idle. The view model's load state is collected as Compose state and passed, along
 * with the flag, to LicenseStateEffect, which reruns each time that state changes.
 */
package app.license2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.account.LicenseViewModel
import app.license.DeviceLimitReached
import app.license.LicenseInfo
import app.license.Revoked
import app.media.FlagSetterAction
import app.util.MathUtils

/**
 * Pantalla bloqueante de licencia.
 *
 * Muestra:
 *  - Icono de candado
 *  - Motivo del bloqueo (expirado, revocado, límite de dispositivos)
 *  - Botón que abre el diálogo para canjear un código
 *  - Texto con el enlace a la web
 */
@Composable
fun LicenseBlockScreen(state: LicenseInfo, viewModel: LicenseViewModel, onDismiss: () -> Unit) {
    // Typed Any to fit LicenseActions, but on this screen it must only hold a Boolean, because the
    // dialog check below casts it.
    var inputState = remember { mutableStateOf<Any>(false) }
    var uiState = viewModel.loadStateFlow.collectAsState()
    // Keying on the current value cancels and relaunches the effect on every load-state change, so
    // it sees each new state rather than only the first.
    LaunchedEffect(uiState.value, LicenseStateEffect(viewModel, uiState, inputState))
    Column(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 32.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        Icon(imageVector = Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(56.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(modifier = Modifier.height(20.dp))
        // Revoked and DeviceLimitReached get their own headline, and every other subtype falls
        // through to the expired text.
        androidx.compose.material3.Text(text = when (state) {
                is Revoked -> "Licencia revocada"
                is DeviceLimitReached -> "Límite de dispositivos"
                else -> "Tu licencia ha caducado"
            }, color = MaterialTheme.colorScheme.onBackground, textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineSmall)
        Spacer(modifier = Modifier.height(12.dp))
        // The device-limit text interpolates deviceCount, so a count of 3 yields a sentence saying
        // the account is bound to 3 devices.
        androidx.compose.material3.Text(text = when (state) {
                is Revoked -> "Esta licencia ha sido revocada. Si crees que es un error, contacta con soporte en videoapp.example."
                is DeviceLimitReached -> "Esta cuenta ya está vinculada a ${state.deviceCount} dispositivos. " + "Libera uno desde Ajustes → Mi licencia en otro dispositivo, o desde videoapp.example."
                else -> "Para seguir viendo contenido, canjea un código de activación o consigue uno en videoapp.example."
            }, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
        Spacer(modifier = Modifier.height(28.dp))
        // The cast is needed because FlagSetterAction is passed where a () -> Unit is expected. It
        // shares inputState with the dialog check below.
        Button(onClick = FlagSetterAction(inputState, 27) as () -> Unit, modifier = Modifier.fillMaxWidth(), content = RouteRowUpdater.buttonContent)
        Spacer(modifier = Modifier.height(8.dp))
        OutlinedButton(onClick = CastStatusEffect(viewModel, 0), modifier = Modifier.fillMaxWidth(), content = RouteRowUpdater.outlinedButtonContent)
        Spacer(modifier = Modifier.height(8.dp))
        androidx.compose.material3.Text(text = "Consigue tu licencia en videoapp.example", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Spacer(modifier = Modifier.height(16.dp))
        // Dismissal is left entirely to the caller, and nothing on this screen changes state on
        // this tap.
        TextButton(onClick = onDismiss, content = RouteRowUpdater.textButtonContent)
    }
    if (inputState.value as Boolean) {
        // Kind 0 makes the dialog's action close it: it sets the flag to false and puts the load
        // state back to idle.
        MathUtils.RedeemCodeDialog(viewModel, LicenseActions(viewModel, inputState, 0))
    }
}
