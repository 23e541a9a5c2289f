/*
 * Builds the movie screen's lazy content: keyed grid items for the movie and poster grids, and a
 * column of header, trending pager, category header and row pairs, and a loading indicator. A
 * disposable effect helper links four Boolean states to an event source under one key and
 * unregisters its listener on dispose. These functions only emit items, while clicks, selection
 * and state all come from the callers.
 */
package movies

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import events.EventKey
import events.EventSource
import model.VodCategory
import app.account.MoviesUiState
import style.CardStyle
import sync.StateSyncListener
import sync.syncStates
import java.util.HashSet

internal object MoviesLazyContent {
    /**
     * Emits one MovieGridItem per movie keyed by streamId, passing selectedIds and selectionMode
     * through unchanged so each item reads the selection itself.
     */
    fun LazyGridScope.movieGrid(
        movies: List<VodStream>,
        haptic: HapticFeedback,
        onMovieClick: (VodStream) -> Unit,
        onMovieLongClick: (VodStream) -> Unit,
        selectedIds: HashSet<Int>,
        selectionMode: State<Boolean>
    ) {
        items(movies, key = { movie -> movie.streamId }) { movie ->
            MovieGridItem(movie, haptic, onMovieClick, onMovieLongClick, selectedIds, selectionMode)
        }
    }

    /**
     * Emits items in a fixed order: the header, the trending pager only when trending is
     * non-empty, then a header and a row for each category in state.categories order, and last a
     * loading indicator while more categories are loading.
     */
    fun LazyListScope.moviesColumn(
        state: MoviesUiState,
        favoriteIds: Set<Int>,
        moviesByCategory: Map<String, List<VodStream>>,
        onMovieClick: (VodStream) -> Unit,
        onFavoriteToggle: (VodStream) -> Unit,
        onSeeAllClick: (VodCategory, List<VodStream>) -> Unit
    ) {
        item(key = "movies_header", content = MovieDetailLambdas.MoviesHeaderItem)
        if (state.trending.isNotEmpty()) {
            item(key = "trending_pager") {
                TrendingPager(state, favoriteIds, moviesByCategory, onMovieClick, onFavoriteToggle)
            }
        }
        for (category in state.categories) {
            val movies = state.categoryMovies[category.id]
            // Categories without loaded movies get neither header nor row
            if (!movies.isNullOrEmpty()) {
                // The category id in each key keeps a category's header and row distinct and
                // stable, but two categories sharing an id would produce duplicate keys.
                item(key = "cat_header_${category.id}") {
                    CategoryHeader(category, onSeeAllClick, movies)
                }
                item(key = "cat_row_${category.id}") {
                    CategoryMovieRow(
                        movies,
                        favoriteIds,
                        moviesByCategory,
                        onSeeAllClick,
                        category,
                        onMovieClick,
                        onFavoriteToggle
                    )
                }
            }
        }
        if (state.isLoadingMoreCategories) {
            item(key = "loading_more_categories", content = LoadingIndicatorItem2.invoke)
        }
    }

    fun DisposableEffectScope.observeEvents(
        source: EventSource,
        key: EventKey,
        first: MutableState<Boolean>,
        second: MutableState<Boolean>,
        third: MutableState<Boolean>,
        fourth: MutableState<Boolean>
    ): DisposableEffectResult {
        // The listener holds the same four states, key and source, so events update exactly the
        // states that syncStates sets below.
        val listener = StateSyncListener(first, second, third, fourth, key, source)
        source.register(key, listener, 4)
        // Apply the current values once before any event arrives
        syncStates(source, key, first, second, third, fourth)
        // Unregistering on dispose keeps the source from updating the states after the effect
        // leaves composition.
        return onDispose {
            source.unregister(listener)
        }
    }

    fun LazyGridScope.posterGrid(
        entries: List<VodStream>,
        onEntryClick: (VodStream) -> Unit,
        selectionMode: State<Boolean>,
        compactLayout: State<Boolean>,
        style: CardStyle,
        selectedIds: HashSet<Int>
    ) {
        // Follows the same pattern as movieGrid, emitting one PosterGridItem per entry keyed by
        // streamId.
        items(entries, key = { entry -> entry.streamId }) { entry ->
            PosterGridItem(entry, onEntryClick, selectionMode, compactLayout, style, selectedIds)
        }
    }
}
