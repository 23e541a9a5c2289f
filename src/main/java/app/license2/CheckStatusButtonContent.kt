/*
 * Builds the inner row content for a status-check button. It switches between a spinner with a
 * progress label and a plain label.
 */
package app.license2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun CheckStatusButtonContent(checking: State<Boolean>): @Composable RowScope.() -> Unit = {
    if (checking.value) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        Spacer(modifier = Modifier.width(8.dp))
        androidx.compose.material3.Text("Comprobando…")
    } else {
        androidx.compose.material3.Text("Comprobar estado")
    }
}
