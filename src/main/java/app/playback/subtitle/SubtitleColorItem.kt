/*
 * Lazy list item that shows one subtitle colour picker row. Mode chooses between the text palette
 * and the background palette, and the picked colour goes straight to the supplied callback.
 */
package app.playback.subtitle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class SubtitleColorItem(
    @JvmField val selectedColor: Int,
    @JvmField val mode: Int,
    @JvmField val onColorSelected: (Int) -> Unit
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (mode) {
            0 -> {
                SubtitleColorPickerRow(
                    label = "Color del texto",
                    options = subtitleColors,
                    selectedColor = selectedColor,
                    onColorSelected = onColorSelected
                )
            }
            else -> {
                // Any mode other than 0 falls through to the background palette.
                SubtitleColorPickerRow(
                    label = "Color de fondo",
                    options = subtitleBackgrounds,
                    selectedColor = selectedColor,
                    onColorSelected = onColorSelected
                )
            }
        }
    }
}
