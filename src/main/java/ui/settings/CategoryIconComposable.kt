/*
 * Draws the filled category icon in white at 70% opacity; the null content description marks it as
 * decorative for accessibility services.
 */
package ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun CategoryIconComposable() {
    Icon(
    imageVector = Icons.Default.Category,
    contentDescription = null,
    tint = Color.White.copy(alpha = 0.7f)
    )
}
