/*
 * Shows an accent-colored spinner centered in a full-width 200dp box, used as a lazy list item.
 * Being an object, it holds no state and every use draws the same thing.
 */
package movies

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LoadingIndicatorItem {
    @Composable
    fun LazyItemScope.invoke() {
            // The fixed height gives the item the same size whatever the spinner's own size.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.Center
            ) {
                // No progress value is passed, so the spinner runs indeterminately.
                CircularProgressIndicator(
                    color = accentColor
                )
            }
        }
}
