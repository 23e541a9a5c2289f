/*
 * Shows the app-update flow as one modal dialog picked from the controller's current update state,
 * so what is on screen follows that state alone. AppUpdateDialogs reads the controller's
 * publicState and maps each state to its own AlertDialog. Button clicks and outside taps call back
 * into the controller through dismissDialog or install, and the dialog only closes or changes once
 * the controller publishes a new state. Two small helpers give every dialog the same title and
 * body styling.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.update.UpdateController
import app.update.UpdateState

@Composable
fun AppUpdateDialogs(controller: UpdateController) {
    // Reading the collected value during composition subscribes to it, so each new state from the
    // controller recomposes this block and may show, swap or remove the dialog.
    when (val s = controller.publicState.collectAsState().value) {
        // Idle draws nothing, so no dialog is on screen.
        UpdateState.Idle -> Unit
        is UpdateState.Checking -> if (s.visible) {
            AlertDialog(
                onDismissRequest = {},
                title = { UpdateDialogTitle("Buscando actualizaciones…") },
                text = { UpdateDialogBody("Consultando la última versión de TivioDesktop.") },
                confirmButton = {},
                containerColor = MaterialTheme.colorScheme.surface,
            )
        }
        // Both an outside tap and the button call dismissDialog, so the two close paths behave the
        // same.
        UpdateState.UpToDate -> AlertDialog(
            onDismissRequest = controller::dismissDialog,
            title = { UpdateDialogTitle("Sin actualizaciones") },
            text = { UpdateDialogBody("Ya tienes la última versión instalada.") },
            confirmButton = { TextButton(onClick = controller::dismissDialog) { Text("Entendido") } },
            containerColor = MaterialTheme.colorScheme.surface,
        )
        is UpdateState.Available -> AlertDialog(
            onDismissRequest = controller::dismissDialog,
            title = { UpdateDialogTitle("Nueva versión disponible") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Blank or whitespace-only notes fall back to a default line. For example,
                    // current 1.2.0, latest 1.3.0 and notes "  " give "1.2.0 → 1.3.0", a blank
                    // line, then "Correcciones y mejoras.".
                    UpdateDialogBody("${s.current} → ${s.latest}\n\n${s.release.notes.ifBlank { "Correcciones y mejoras." }}")
                }
            },
            confirmButton = { TextButton(onClick = controller::install) { Text("Instalar") } },
            dismissButton = { TextButton(onClick = controller::dismissDialog) { Text("Más tarde") } },
            containerColor = MaterialTheme.colorScheme.surface,
        )
        is UpdateState.Downloading -> AlertDialog(
            onDismissRequest = {},
            title = { UpdateDialogTitle("Descargando actualización…") },
            text = { UpdateDialogBody("Preparando ${s.version}. La app se cerrará al iniciar la instalación.\n\n${s.progress?.let { "${(it * 100).toInt()}%" } ?: ""}") },
            confirmButton = {},
            containerColor = MaterialTheme.colorScheme.surface,
        )
        is UpdateState.Error -> AlertDialog(
            onDismissRequest = controller::dismissDialog,
            title = { UpdateDialogTitle("No se pudo actualizar") },
            text = { UpdateDialogBody(s.message) },
            confirmButton = { TextButton(onClick = controller::dismissDialog) { Text("Cerrar") } },
            containerColor = MaterialTheme.colorScheme.surface,
        )
    }
}

/**
 * Bold titleMedium text in onSurface colour, used for every update dialog title.
 */
@Composable
fun UpdateDialogTitle(text: String) {
    Text(
        text,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * Body text in onSurfaceVariant with bodyMedium, so it reads with less emphasis than the title.
 */
@Composable
fun UpdateDialogBody(text: String) {
    Text(
        text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}
