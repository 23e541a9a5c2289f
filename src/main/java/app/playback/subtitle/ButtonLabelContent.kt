/*
 * Renders a track choice's label as row content, in bold when the choice is selected and in normal
 * weight otherwise.
 */
package app.playback.subtitle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ButtonLabelContent(@JvmField val item: TrackChoice) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = item.label, fontWeight = if (item.isSelected) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal)
    }
}
