/*
 * Renders semibold "Añadir fuente" text through an invoke operator on RowScope, so callers use it
 * inside a row's content lambda.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// Etiqueta del botón "Añadir fuente".
internal object AddSourceLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = "Añadir fuente", fontWeight = FontWeight.SemiBold)
    }
}
