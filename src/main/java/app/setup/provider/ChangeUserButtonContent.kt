/*
 * Row content for the change-user button: one small caption in the surface-variant color.
 */
package app.setup.provider

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val ChangeUserButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        "Cambiar de usuario",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}
