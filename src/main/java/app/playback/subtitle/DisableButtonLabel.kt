/*
 * Provides button label content: the fixed Spanish text "Desactivar" drawn in normal font weight.
 */
package app.playback.subtitle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Implementing the RowScope function type lets it be passed directly as a button's content slot.
 */
object DisableButtonLabel : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = "Desactivar",
            fontWeight = FontWeight.Normal,
        )
    }
}
