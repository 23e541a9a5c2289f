/*
 * Supplies the fixed row content for a delete-account button: a delete icon, an 8 dp gap, then
 * semibold text, all placed in the caller's RowScope.
 */
package app.account.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object DeleteAccountButtonContent {
    /**
     * The icon has a null content description, so accessibility services announce only the text;
     * its 18 dp size is smaller than the sync button's 24 dp icon.
     */
    val instance: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Default.Delete, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("Eliminar mi cuenta", fontWeight = FontWeight.SemiBold)
    }
}
