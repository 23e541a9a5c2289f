/*
 * Reusable composable slot that draws the filled tune icon, tinted white at 70% alpha, with no
 * content description.
 */
package ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val TuneIconLambda: @Composable () -> Unit = {
    Icon(Icons.Default.Tune, null, tint = Color.White.copy(alpha = 0.7f))
}
