package movies

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import model2.Movie

/**
 * Renders the body of a horizontal LazyRow carousel; [mode] selects the
 * card layout used for each item.
 */
internal class LazyRowContent(
    private val items: List<Movie>,
    private val mode: Int,
) : (LazyListScope) -> Unit {
    /**
     * Mode numbers do not match the LazyRowItem codes: 0 uses 2, 1 uses 0, 2 uses 1, and any other
     * value uses 3. Keys are movie ids, so duplicate ids in items make the list throw.
     */
    override fun invoke(scope: LazyListScope) = when (mode) {
        0 -> scope.items(items, key = { it.id }) { LazyRowItem(it, 2) }
        1 -> scope.items(items, key = { it.id }) { LazyRowItem(it, 0) }
        2 -> scope.items(items, key = { it.id }) { LazyRowItem(it, 1) }
        else -> scope.items(items, key = { it.id }) { LazyRowItem(it, 3) }
    }
}
