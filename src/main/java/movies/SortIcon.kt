/*
 * Draws a 20 dp sort-option icon, tinted with the shared chip selection color when selected and
 * dimmed white otherwise.
 */
package movies

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class SortIcon(
    val selected: Boolean,
    val icon: ImageVector
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, n: Int) {
        // Unselected icons use white at alpha 0.6, so they look faded next to the selected one.
        val color =
            if (this.selected) CategoryChips.selectedColor else Color.White.copy(alpha = 0.6f)
        Icon(
            imageVector = this.icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = color,
        )
    }
}
