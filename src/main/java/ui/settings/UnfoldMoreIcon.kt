/*
 * Draws the UnfoldMore icon, tinted with accentColor when getFlag reports the shared expandedState
 * as set and with 70% white otherwise.
 */
package ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.UnfoldMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class UnfoldMoreIcon(val expandedState: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // With contentDescription null, accessibility services get no label for this icon.
        Icon(
            imageVector = Icons.Default.UnfoldMore,
            contentDescription = null,
            tint = if (getFlag(expandedState)) accentColor
                   else Color.White.copy(alpha = 0.7f),
        )
    }
}
