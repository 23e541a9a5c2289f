/*
 * Shows a half-transparent white label inside a row that reads "Cerrar" when enabled and "No"
 * otherwise.
 */
package app.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.DismissButtonLabel(enabled: Boolean) {
    Text(
        text = if (enabled) "Cerrar" else "No",
        color = Color.White.copy(alpha = 0.5f)
    )
}
