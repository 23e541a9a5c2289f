/*
 * Draws the inside of the play button from one watched flag. The caller supplies the RowScope and
 * the button itself, while this class only chooses the icon, label text and colors, so changing
 * the flag swaps the whole look at once.
 */
package ui.series

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Label of the play button; shows the play icon only while not yet watched. */
class PlayButtonContent(val watched: Boolean) {
    @Composable
    fun Content(scope: RowScope) {
        // The icon and its 8 dp spacer are emitted together, so a watched label starts flush at
        // the row edge with no leftover gap.
        if (!watched) {
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color(0xFF00201A)
            )
            Spacer(Modifier.width(8.dp))
        }
        // Text and color switch on the same flag: watched uses the shared AccentColor, and
        // unwatched uses the icon's dark tint so the icon and text match.
        val text = if (watched) "Ya la he visto" else "Iniciar"
        Text(
            text = text,
            color = if (watched) AccentColor else Color(0xFF00201A),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
