/*
 * Builds a scrolling settings screen for subtitle and video playback options from six caller-owned
 * Compose states and a SharedPreferences instance. Each slider writes its state on every drag step
 * through onValueChange, and its finished callback is a FloatPreferenceSaver given the prefs, that
 * state and an index of its own. The two color rows pass selection to SubtitleColorSetter objects
 * instead. The background opacity slider appears only while the background color state is
 * non-zero. Savers and setters are built inside remember keyed on prefs, so recompositions reuse
 * the same objects until a different prefs arrives.
 */
package ui.settings

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import app.playback.subtitle.SubtitleColorSetter

/**
 * The states belong to the caller, so values written here are seen by anything else that holds the
 * same state objects.
 */
class VideoPlayerSettingsContent(
    val prefs: SharedPreferences,
    val fontSizeState: MutableFloatState,
    val textColorState: MutableIntState,
    val backgroundColorState: MutableIntState,
    val backgroundOpacityState: MutableFloatState,
    val bufferDurationState: MutableFloatState,
    val maxBufferState: MutableFloatState,
) {
    /**
     * innerPadding is applied before verticalScroll, so the padding stays fixed while the content
     * scrolls inside it.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SettingsSectionHeader("Configuración de subtítulos")
            // With 10..32 and 21 steps the slider has 23 stops one sp apart, since (32 - 10) / (21
            // + 1) = 1, so the label shows whole values such as 18 sp.
            SliderSettingRow(
                title = "Tamaño de subtítulos",
                value = fontSizeState.floatValue,
                valueLabel = "${fontSizeState.floatValue.roundToInt()} sp",
                description = "Tamaño del texto cuando el stream incluye pistas de subtítulos embebidas.",
                valueRange = 10f..32f,
                steps = 21,
                onValueChange = { fontSizeState.floatValue = it },
                onValueChangeFinished = remember(prefs) { FloatPreferenceSaver(prefs, fontSizeState, 0) },
            )
            // Neighbouring settings are split by an 8 dp gap, a surfaceVariant divider and another
            // 8 dp gap.
            Spacer(modifier = Modifier.height(8.dp))

            HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)

            Spacer(modifier = Modifier.height(8.dp))

            // selectedColor reads the int state, so the row shows the current pick; a choice goes
            // to a SubtitleColorSetter with index 2.
            ColorPickerRow(
                label = "Color del texto",
                options = subtitleTextColorOptions,
                selectedColor = textColorState.intValue,
                onColorSelected = remember(prefs) { SubtitleColorSetter(prefs, textColorState, 2) },
            )

            Spacer(modifier = Modifier.height(8.dp))

            HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)

            Spacer(modifier = Modifier.height(8.dp))

            // Same pattern as the text color row, but with the background options and index 3.
            ColorPickerRow(
                label = "Color de fondo",
                options = subtitleBackgroundColorOptions,
                selectedColor = backgroundColorState.intValue,
                onColorSelected = remember(prefs) { SubtitleColorSetter(prefs, backgroundColorState, 3) },
            )

            // The opacity slider only applies when a background color is set.
            if (backgroundColorState.intValue != 0) {
                val bgOpacity = backgroundOpacityState.floatValue
                // 19 steps over 0..1 give 21 stops 0.05 apart, so the label moves in 5% steps, for
                // example 0.35 shows as 35%.
                SliderSettingRow(
                    title = "Opacidad del fondo",
                    value = bgOpacity,
                    valueLabel = "${(backgroundOpacityState.floatValue * 100).roundToInt()}%",
                    description = "Ajusta la opacidad del fondo de los subtítulos. 0% = transparente, 100% = sólido.",
                    valueRange = 0f..1f,
                    steps = 19,
                    onValueChange = { backgroundOpacityState.floatValue = it },
                    onValueChangeFinished = remember(prefs) {
                        // The saver indexes are 0 for font size, 1 here, 2 for buffer duration and
                        // 3 for maximum buffer; because this remember sits inside the if, the
                        // saver is dropped when the slider leaves and rebuilt when it returns.
                        FloatPreferenceSaver(prefs, backgroundOpacityState, 1)
                    },
                )
            }

            // Wider 18 dp gaps around this divider set the subtitle section apart from the video
            // section.
            Spacer(modifier = Modifier.height(18.dp))

            HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)

            Spacer(modifier = Modifier.height(18.dp))

            SettingsSectionHeader("Configuración de vídeo")

            VideoCacheSettingRow(null)

            Spacer(modifier = Modifier.height(8.dp))

            HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)

            Spacer(modifier = Modifier.height(8.dp))

            // 1..30 with 28 steps gives 30 stops one second apart. The bare false fills
            // SliderSettingRow's eighth parameter, which Kotlin allows only because each earlier
            // named argument sits in its own position; the subtitle sliders leave that parameter
            // at its default.
            SliderSettingRow(
                title = "Duración del buffer",
                value = bufferDurationState.floatValue,
                valueLabel = "${bufferDurationState.floatValue.roundToInt()} segundos",
                description = "Elige la duración (en segundos) que el reproductor debe precargar antes de iniciar la reproducción. Un valor mayor reduce las interrupciones de carga, pero añade un retraso al iniciar un vídeo y durante la visualización de TV en directo.",
                valueRange = 1f..30f,
                steps = 28,
                false,
                onValueChange = { bufferDurationState.floatValue = it },
                onValueChangeFinished = remember(prefs) { FloatPreferenceSaver(prefs, bufferDurationState, 2) },
            )

            Spacer(modifier = Modifier.height(8.dp))

            HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)

            Spacer(modifier = Modifier.height(8.dp))

            // 10..120 with 109 steps gives 111 stops one second apart, so a value of 60 is labeled
            // "60 segundos".
            SliderSettingRow(
                title = "Duración máxima del buffer",
                value = maxBufferState.floatValue,
                valueLabel = "${maxBufferState.floatValue.roundToInt()} segundos",
                description = "Elige la duración máxima (en segundos) que el reproductor puede almacenar en buffer por adelantado. Valores menores evitan problemas de memoria en dispositivos de gama baja, mientras que valores mayores reducen las pausas por buffering.",
                valueRange = 10f..120f,
                steps = 109,
                false,
                onValueChange = { maxBufferState.floatValue = it },
                onValueChangeFinished = remember(prefs) { FloatPreferenceSaver(prefs, maxBufferState, 3) },
            )

            // A 32 dp bottom gap keeps the last slider clear of the end of the scroll area.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
