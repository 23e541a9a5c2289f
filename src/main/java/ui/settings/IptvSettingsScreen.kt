/*
 * Builds the IPTV settings screen from the "radiovision_prefs" shared preferences. It seeds
 * IptvSettingsContent with the current EPG switch values (enabled defaults to true, preload to
 * false) and draws it inside a scaffold with a back bar.
 */
package ui.settings

import android.content.Context
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** "Ajustes IPTV": the EPG switches, kept in the app's preferences. */
@Composable
fun IptvSettingsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences("radiovision_prefs", Context.MODE_PRIVATE) }
    // Keyed on prefs, so the content object and its two states are built once per preferences
    // instance and survive recomposition.
    val content = remember(prefs) {
        IptvSettingsContent(
            prefs,
            mutableStateOf(prefs.getBoolean("epg_enabled", true)),
            mutableStateOf(prefs.getBoolean("epg_preload", false)),
        )
    }
    Scaffold(topBar = { SettingsBackTopBar("Ajustes IPTV", onBack) }) { padding -> content(padding) }
}
