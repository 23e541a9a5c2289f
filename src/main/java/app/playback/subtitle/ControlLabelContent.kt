/*
 * Draws one track choice's label inside a row: bold when that choice is marked selected, normal
 * weight otherwise.
 */
package app.playback.subtitle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class ControlLabelContent(
    private val item: TrackChoice,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = item.label,
            fontWeight = if (item.selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
