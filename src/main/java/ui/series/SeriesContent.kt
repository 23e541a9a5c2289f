package ui.series

import app.account.SeriesUiState
import app.library.SeriesRepository
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import model2.MovieCategory

/**
 * Content of the pull-to-refresh box in [SeriesScreen].
 */
@Composable
internal fun BoxScope.SeriesContent(
    uiState: SeriesUiState,
    listState: LazyListState,
    expandedIds: Set<Int>,
    favoriteIds: Set<Int>,
    callbacks: SeriesRepository,
    itemStates: Map<Int, ItemState>,
    onItemAction: (MovieCategory, List<Series>) -> Unit,
    onRetry: (Series) -> Unit,
) = SeriesList(
    uiState = uiState,
    listState = listState,
    expandedIds = expandedIds,
    favoriteIds = favoriteIds,
    callbacks = callbacks,
    itemStates = itemStates,
    onItemAction = onItemAction,
    onRetry = onRetry,
)
