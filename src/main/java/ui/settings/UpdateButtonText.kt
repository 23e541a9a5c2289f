/*
 * Supplies a fixed label in the theme's primary color for a RowScope slot, set in Bold rather than
 * SemiBold.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object UpdateButtonText {
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = "Actualizar",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold
        )
    }
}
