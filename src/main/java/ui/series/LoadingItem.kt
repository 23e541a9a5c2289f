/*
 * Full-width placeholder, 200 dp tall, with a centered accent-colored spinner, for use as an item
 * in a lazy list while content loads.
 */
package ui.series

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object LoadingItem {
    @Composable
    fun androidx.compose.foundation.lazy.LazyItemScope.LoadingItem() {
        Box(
            modifier = Modifier.fillMaxWidth().height(200.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = AccentColor)
        }
    }
}
