/*
 * Fills a button's row content with an 18dp spinner while loading or the "Canjear" label
 * otherwise; the RowScope receiver allows calls only inside row-scoped content.
 */
package app.license2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.RedeemCodeButtonLabel(loading: Boolean) {
    if (loading) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            strokeWidth = 2.dp
        )
    } else {
        Text("Canjear")
    }
}
