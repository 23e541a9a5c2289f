/*
 * Renders the bold 16 sp "Guardar cambios" label inside a RowScope; invoke is a RowScope
 * extension, so callers need a row receiver.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object SaveButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "Guardar cambios",
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
        )
    }
}
