/*
 * Draws the 26 dp unfold icon for reordering favorites. Its tint comes from two shared boolean
 * states that are read inside invoke, so a change to either one recomposes the icon with the new
 * tint.
 */
package ui.channels

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.UnfoldMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ReorderFavoritesIcon(
    val isFavoritesView: MutableState<Boolean>,
    val isDarkTheme: MutableState<Boolean>,
) {
    @Composable
    fun invoke() {
        val it = Icons.Default.UnfoldMore
        // Dimmed while the first state is set, otherwise white on dark theme and black on light theme
        val tint = if (isFavoritesView.value) {
            // This is checked before the theme, so the dimmed black also applies on a dark theme.
            Color.Black.copy(alpha = 0.35f)
        } else if (isDarkTheme.value) {
            Color.White
        } else {
            Color.Black
        }
        Icon(it, "Reordenar favoritos", Modifier.size(26.dp), tint)
    }
}
