/*
 * Supplies the contents of a button row: the text "Entrar" in semibold, with the row scope
 * receiver unused.
 */
package app.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Suppress("UnusedReceiverParameter")
object EnterButtonLabel {
    @Composable
    fun RowScope.Content() {
        Text("Entrar", fontWeight = FontWeight.SemiBold)
    }
}
