/*
 * Builds a genre tab button's content as a RowScope composable, so it can go where a button's row
 * content is expected.
 */
package app.ui.genres

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Button content of a genre tab: the label in bold. */
internal fun interface CastStatusEffect {
    @Composable fun RowScope.Invoke()

    companion object {
        // Each call makes a new instance that captures the label.
        operator fun invoke(label: String) =
            CastStatusEffect {
                Text(
                    label,
                    fontWeight = FontWeight.Bold
                )
            }
    }
}
