/*
 * Shows an error screen when the IPTV source cannot be checked, with a retry button and a sign-out
 * button. The screen holds no state: the caller passes loading and both callbacks and handles the
 * retry. While loading is true, the caller's flag disables both buttons and swaps the retry label
 * for a small spinner.
 */
package app.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.tabs.spacerHeight

/* Pantalla que se muestra cuando no se puede comprobar la fuente IPTV.
 * Ofrece Reintentar o Cerrar sesión. */

@Composable
fun SyncUnavailableScreen(
    loading: Boolean,
    onRetry: () -> Unit,
    onLogout: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it and the title text carries the meaning.
            Icon(
                Icons.Filled.CloudOff,
                null,
                Modifier.size(56.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // The gaps between items come from spacerHeight and take float values: 20, 12, 28 and
            // then 8 before the sign-out button.
            spacerHeight(20f, Modifier)
            Text(
                "Sin conexión con tu cuenta",
                style = MaterialTheme.typography.headlineSmall,
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center
            )
            spacerHeight(12f, Modifier)
            Text(
                "No hemos podido comprobar tu fuente IPTV. Revisa tu conexión e inténtalo de nuevo.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
            spacerHeight(28f, Modifier)
            // Disabling the button while loading is true stops a second retry from starting before
            // the caller clears the flag.
            Button(
                onClick = onRetry,
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading
            ) {
                // The spinner replaces the label inside the button, so the button stays in place
                // while a retry is running.
                if (loading) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("Reintentar")
                }
            }
            spacerHeight(8f, Modifier)
            // Sign-out is also disabled during loading, so the user cannot start it while a retry
            // is still running.
            TextButton(
                onClick = onLogout,
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading
            ) {
                Text("Cerrar sesión")
            }
        }
    }
}
