/*
 * Provides a Tune icon tinted white at 70% opacity, as a composable lambda with no receiver.
 */
package ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object TuneIconContent {
    /**
     * The contentDescription is null, so accessibility services treat the icon as decorative.
     */
    val instance: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Tune,
            contentDescription = null,
            tint = Color.White.copy(alpha = 0.7f)
        )
    }
}
