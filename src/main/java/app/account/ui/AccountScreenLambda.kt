/*
 * Holds two reusable composable lambdas: one draws a snackbar for the given SnackbarData in the
 * theme's surface colors, and one supplies a dismiss button's label.
 */
package app.account.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AccountScreenLambda {
    /**
     * The colors are read from MaterialTheme at composition, so the snackbar follows the active
     * theme.
     */
    val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(
            snackbarData = data,
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.onSurface
        )
    }

    val dismissButtonContent: @Composable (RowScope.() -> Unit) = {
        Text("Entendido")
    }
}
