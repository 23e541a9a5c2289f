/*
 * Supplies the sync button's row content: a 24 dp sync icon, a 10 dp gap and a bold label, laid
 * out in the caller's RowScope.
 */
package app.account.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object SyncButtonContent {
    /**
     * The icon has a null content description, so only the label is announced; the icon and gap
     * are larger than the delete button's 18 dp and 8 dp.
     */
    val instance: @Composable (RowScope.() -> Unit) = {
        Icon(
            Icons.Default.Sync,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(10.dp))
        Text("Sincronizar cuenta", fontWeight = FontWeight.Bold)
    }
}
