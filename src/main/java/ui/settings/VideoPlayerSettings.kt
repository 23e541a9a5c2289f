@file:JvmName("VideoPlayerSettingsKt")

package ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject

/** Subtitle text colours offered by the video player settings (same values as the player's own picker). */
@JvmField
val textColorOptions = listOf(
    ColorOption("Blanco", 0xFFFFFFFF.toInt()),
    ColorOption("Verde app", 0xFF00C8A0.toInt()),
    ColorOption("Amarillo", 0xFFFFFF00.toInt()),
    ColorOption("Verde", 0xFF00FF00.toInt()),
    ColorOption("Cian", 0xFF00FFFF.toInt()),
    ColorOption("Negro", 0xFF000000.toInt()),
)

/** Subtitle background colours; 0 is no background. */
@JvmField
val options = listOf(
    ColorOption("Negro", 0xFF000000.toInt()),
    ColorOption("Blanco", 0xFFFFFFFF.toInt()),
    ColorOption("Ninguno", 0x00000000),
)

val subtitleTextColorOptions get() = textColorOptions
val subtitleBackgroundColorOptions get() = options

private fun megabytes(bytes: Long) = String.format("%.1f MB", bytes / 1048576.0)

/** Size of the video cache and the button that empties it (after a confirmation). */
@Composable
fun VideoCacheSettingRow(appSettings: AppSettings?) {
    val cache = appSettings ?: koinInject<AppSettings>()
    val size = remember { mutableLongStateOf(0L) }
    var confirm by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(cache) { StateLoadCoroutine(cache, size).load() }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text("Caché de vídeo", style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.SemiBold)
        Text("Ocupa ${megabytes(size.longValue)}", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        TextButton(onClick = { confirm = true }) { Text("Vaciar caché de vídeo", fontWeight = FontWeight.Bold) }
    }
    if (confirm) {
        AlertDialog(
            onDismissRequest = { confirm = false },
            title = { Text("Vaciar caché de vídeo") },
            text = { Text("Se borrarán ${megabytes(size.longValue)} de vídeo descargado. No pierdes nada: se volverá a descargar al reproducir.") },
            confirmButton = {
                TextButton(onClick = {
                    confirm = false
                    scope.launch {
                        withContext(Dispatchers.IO) { ClearCacheCoroutine(cache).clear() }
                        StateLoadCoroutine(cache, size).load()
                    }
                }) { Text("Vaciar") }
            },
            dismissButton = { TextButton(onClick = { confirm = false }) { Text("Cancelar") } },
        )
    }
}

/** "Reproductor de vídeo": subtitle style and buffer sizes, kept in the player's preferences. */
@Composable
fun VideoPlayerSettingsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences("video_player_settings", Context.MODE_PRIVATE) }
    val content = remember(prefs) {
        VideoPlayerSettingsContent(
            prefs = prefs,
            fontSizeState = mutableFloatStateOf(prefs.getFloat("subtitle_size", 16f)),
            textColorState = mutableIntStateOf(prefs.getInt("subtitle_text_color", 0xFFFFFFFF.toInt())),
            backgroundColorState = mutableIntStateOf(prefs.getInt("subtitle_bg_color_base", 0xFF000000.toInt())),
            backgroundOpacityState = mutableFloatStateOf(prefs.getFloat("subtitle_bg_alpha", 0.5f)),
            bufferDurationState = mutableFloatStateOf(prefs.getFloat("buffer_duration", 2.5f)),
            maxBufferState = mutableFloatStateOf(prefs.getFloat("max_buffer_duration", 60f)),
        )
    }
    Scaffold(topBar = { SettingsBackTopBar("Reproductor de vídeo", onBack) }) { padding -> content(padding) }
}
