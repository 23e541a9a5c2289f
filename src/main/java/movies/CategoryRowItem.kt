/*
 * Wraps a show-more button as a lazy list item, using the movies button when kind is 0 and the
 * series button for any other kind.
 */
package movies

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import series.MoreSeriesButton

internal class CategoryRowItem(
    private val kind: Int,
    private val onShowMore: () -> Unit
) {
    val content: @Composable LazyItemScope.() -> Unit = {
        when (kind) {
            0 -> MoreMoviesButton(onShowMore)
            else -> MoreSeriesButton(onShowMore)
        }
    }
}
