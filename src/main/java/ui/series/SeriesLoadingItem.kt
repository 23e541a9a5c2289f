/*
 * Compact loading row for a lazy list: a centered accent spinner in a full-width box with 20 dp
 * vertical padding, so the row's height comes from the spinner rather than a fixed size.
 */
package ui.series

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SeriesLoadingItem {
    @Composable
    fun androidx.compose.foundation.lazy.LazyItemScope.SeriesLoadingItem() {
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
            contentAlignment = Alignment.Center
        ) {
            // Sizing the indicator to 28 dp, below its default, keeps the row short.
            CircularProgressIndicator(
                modifier = Modifier.size(28.dp),
                color = AccentColor
            )
        }
    }
}
