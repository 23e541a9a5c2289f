/*
 * Draws one category's series row inside a lazy-list item and binds the category and its items
 * into the row's action callback. Then it adds fixed padding below the row.
 */
package ui.series

import app.library.SeriesRepository
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model2.MovieCategory

/**
 * Renders a category's series row followed by a spacer.
 */
@Composable
internal fun LazyItemScope.SeriesListSection(
    items: List<Series>,
    expandedIds: Set<Int>,
    favoriteIds: Set<Int>,
    callbacks: SeriesRepository,
    itemStates: Map<Int, ItemState>,
    onItemAction: (MovieCategory, List<Series>) -> Unit,
    info: MovieCategory,
    onRetry: (Series) -> Unit,
) {
    // remember keyed on onItemAction, info and items keeps one zero-argument lambda across
    // recompositions, so the row gets a stable callback. A change in any of the three keys builds
    // a new lambda bound to the new values.
    val handleItemAction = remember(onItemAction, info, items) {
        { onItemAction(info, items) }
    }
    CategorySeriesRow(
        category = items,
        expandedIds = expandedIds,
        favoriteIds = favoriteIds,
        callbacks = callbacks,
        itemStates = itemStates,
        onItemAction = handleItemAction,
        onRetry = onRetry,
    )
    // A 16 dp gap separates consecutive category rows.
    Spacer(Modifier.height(16.dp))
}
