/*
 * Supplies a lazy list item that shows a 28 dp progress spinner in the primary color, centered
 * across the full width with 20 dp padding above and below.
 */
package movies

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object LoadingIndicatorItem2 {
    /**
     * Kept as a ready-made lambda so moviesColumn can pass it straight in as the content of its
     * loading item.
     */
    val invoke: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(28.dp),
                color = primary
            )
        }
    }
}
