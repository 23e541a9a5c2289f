/*
 * Draws one lazy-list item holding the series items built from the UI state's categories, followed
 * by fixed vertical padding.
 */
package ui.series

import app.account.SeriesUiState
import app.library.SeriesRepository
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Renders the series items of [uiState] followed by a spacer.
 */
@Composable
internal fun LazyItemScope.SeriesItemsSection(
    uiState: SeriesUiState,
    expandedIds: Set<Int>,
    favoriteIds: Set<Int>,
    callbacks: SeriesRepository,
    itemStates: Map<Int, ItemState>,
    onRetry: (Series) -> Unit,
) {
    // Passes uiState.categories through as the category argument along with the other state
    // unchanged; this section adds only the trailing spacer.
    SeriesItems(
        category = uiState.categories,
        expandedIds = expandedIds,
        favoriteIds = favoriteIds,
        callbacks = callbacks,
        itemStates = itemStates,
        onRetry = onRetry,
    )
    // A 24 dp gap follows the items, wider than the 16 dp left after each category row in
    // SeriesListSection.
    Spacer(Modifier.height(24.dp))
}
