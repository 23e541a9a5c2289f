/*
 * Draws a full-width button in the theme's primary colors, labelled with ButtonStrings.content,
 * whose click runs the supplied callback.
 */
package app.ui.tabs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class WhatsNewButtonContent(
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val buttonModifier = Modifier.fillMaxWidth()
        // Colors are read from MaterialTheme on each composition, so they follow theme changes.
        val colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        )
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            colors = colors,
            content = ButtonStrings.content
        )
    }
}
