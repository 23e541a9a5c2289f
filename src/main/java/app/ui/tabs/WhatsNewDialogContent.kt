/*
 * Renders two fixed, theme-styled texts stacked in a Column with a spacerHeight call between them;
 * styles and colors come from the enclosing MaterialTheme.
 */
package app.ui.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

// Body of the "what's new" dialog: a welcome title followed by the version line.
internal val WhatsNewDialogContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Bold titleLarge in onSurface makes this line the heading.
        Text(
            text = "Bienvenido a LoverCast",
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
        )
        // Called with a fixed 4f and a bare Modifier, so the gap does not follow the theme.
        spacerHeight(4f, Modifier)
        // The smaller bodyMedium style and the primary color set this line apart from the heading.
        Text(
            text = "Novedades de la versión 1.15.1",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
