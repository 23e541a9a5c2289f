/*
 * Supplies a fixed SemiBold label in the theme's primary color, as content for a RowScope slot
 * such as a button's.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object DismissButtonText {
    /**
     * The color is read from MaterialTheme when it composes, so it follows the surrounding theme.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = "Entendido",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold
        )
    }
}
