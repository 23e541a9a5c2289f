/*
 * Provides the downloads screen's two pieces. The top bar is SettingsBackTopBar with the
 * "Descargas" title. The body only centres a fixed "No hay descargas" message inside the scaffold
 * padding.
 */
package ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Top bar of the downloads screen ("Descargas"). */
@Composable
fun DownloadsTopBar(onBack: () -> Unit) = SettingsBackTopBar("Descargas", onBack)

/** Body of the downloads screen: the app keeps no downloads, so it says so. */
@Composable
fun DownloadsContent(padding: PaddingValues, query: MutableState<String>) {
    // Applying the scaffold padding keeps the centred message clear of the top bar.
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        Text("No hay descargas", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
