/*
 * Draws a sort row's 20 dp icon, tinted progressColor when selected and white at 60% opacity
 * otherwise.
 */
package ui.series

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun SortMenuItemIcon(
    selected: Boolean,
    icon: ImageVector
) {
    val iconTint = if (selected) progressColor else Color.White.copy(alpha = 0.6f)
    // A null contentDescription marks the icon as decorative for accessibility services.
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = iconTint
    )
}
