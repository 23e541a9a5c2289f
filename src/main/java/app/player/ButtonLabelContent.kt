/*
 * Renders a single start-aligned, full-width line joining the channel's name and the program's
 * title with a dash; the RowScope it receives is not used.
 */
package app.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import model2.Channel
import model2.EpgEntry

internal class ButtonLabelContent(
    private val channel: Channel,
    private val program: EpgEntry,
) {
    @Composable
    fun invoke(p1: RowScope) {
        Text(
            text = "${channel.name} — ${program.title}",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
        )
    }
}
