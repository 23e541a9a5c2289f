/*
 * Supplies the normal-weight "Desactivar" label as the content of a button's row.
 */
package app.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun RowScope.DeactivateButtonContent() {
    Text("Desactivar", fontWeight = FontWeight.Normal)
}
