/*
 * Shows the TV tab's snackbar messages on the theme's surface and onSurface colors instead of
 * Material 3's default inverse colors.
 */
package ui.channels

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Snackbar
import androidx.compose.runtime.Composable

/** Snackbar de la pantalla de pestaña de TV. */
@Composable
internal fun TvTabSnackbar(data: SnackbarData) {
    Snackbar(
        snackbarData   = data,
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor   = MaterialTheme.colorScheme.onSurface,
    )
}
