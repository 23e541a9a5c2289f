/*
 * Draws a 26 dp layout-mode icon. Its image and description follow a shared boolean state, while
 * its dimming is a plain flag fixed at construction.
 */
package ui.channels

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class ViewModeIcon(
    val isListMode: MutableState<Boolean>,
    val isDimmed: Boolean,
) {
    @Composable
    fun invoke() {
        // True gives the list icon with "Modo lista" and false gives the grid icon with "Modo
        // grid". The icon and the label each call readBoolean separately.
        val it: ImageVector = if (ChannelsScreens.readBoolean(isListMode)) Icons.Filled.ViewList else Icons.Filled.GridView
        val str = if (ChannelsScreens.readBoolean(isListMode)) "Modo lista" else "Modo grid"
        val tint = if (isDimmed) Color.Black.copy(alpha = 0.35f) else Color.Black
        Icon(it, str, Modifier.size(26.dp), tint)
    }
}
