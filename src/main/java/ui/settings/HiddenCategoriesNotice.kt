/*
 * Holds a fixed Spanish notice in white at 80% opacity saying a settings section needs a source
 * that includes films or series.
 */
package ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val HiddenCategoriesNotice = @Composable {
    Text(
        text = "Esta sección solo está disponible cuando la fuente IPTV incluye películas o series. Tu fuente actual es una lista M3U de canales en directo.",
        color = Color.White.copy(alpha = 0.8f)
    )
}
