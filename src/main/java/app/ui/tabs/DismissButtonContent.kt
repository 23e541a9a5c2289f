/*
 * Renders a dismiss button's semibold label; the RowScope receiver allows calls only inside row
 * content, such as a button slot.
 */
package app.ui.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun RowScope.DismissButtonContent() {
    Text("Entendido", fontWeight = FontWeight.SemiBold)
}
