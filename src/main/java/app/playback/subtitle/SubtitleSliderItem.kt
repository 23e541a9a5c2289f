/*
 * Lazy list item for one subtitle slider. Mode 0 sets text size, mode 1 sets background opacity
 * and any other mode sets vertical position. Each mode has its own range, step count and label
 * format.
 */
package app.playback.subtitle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.math.roundToInt

class SubtitleSliderItem(
    @JvmField val sliderValue: Float,
    @JvmField val onValueChange: (Float) -> Unit,
    @JvmField val mode: Int
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (mode) {
            0 -> {
                // 21 steps split 10 to 32 into 22 intervals of 1, so the value moves in whole sp,
                // e.g. 17.0 shows as 17 sp.
                SubtitleSliderRow(
                    title = "Tamaño de subtítulos",
                    value = sliderValue,
                    valueLabel = "${sliderValue.roundToInt()} sp",
                    description = "Tamaño del texto cuando el stream incluye pistas de subtítulos embebidas.",
                    range = 10.0f..32.0f,
                    onValueChange = onValueChange,
                    steps = 21
                )
            }
            1 -> {
                // 19 steps over 0 to 1 give 20 intervals of 0.05, and the label scales by 100, so
                // 0.35 shows as 35%.
                SubtitleSliderRow(
                    title = "Opacidad del fondo",
                    value = sliderValue,
                    valueLabel = "${(100.0f * sliderValue).roundToInt()}%",
                    description = "Ajusta la opacidad del fondo de los subtítulos. 0% = transparente, 100% = sólido.",
                    range = 0.0f..1.0f,
                    onValueChange = onValueChange,
                    steps = 19
                )
            }
            else -> {
                // 12 steps over 0.04 to 0.3 give 13 intervals of 0.02, so the label runs 4%, 6%
                // and so on up to 30%.
                SubtitleSliderRow(
                    title = "Altura en pantalla",
                    value = sliderValue,
                    valueLabel = "${(sliderValue * 100.0f).roundToInt()}%",
                    description = "Sube o baja la posición de los subtítulos respecto a la parte inferior del vídeo.",
                    range = 0.04f..0.3f,
                    onValueChange = onValueChange,
                    steps = 12
                )
            }
        }
    }
}
