/*
 * Serves as the LazyListScope builder for the series detail screen, registering keyed items in
 * display order on each call. The backdrop, action row and info items are always added. Progress,
 * ratings and detail sections depend on the progress value and on uiState, read at build time.
 * Each item wraps a small holder built with its state up front, whose Content runs inside the item
 * lambda.
 */
package ui.series

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.ProgressViewModel
import app.account.SeriesDetailUiState
import app.account.SeriesDetailViewModel
import app.ui.SwipeDismissState
import components.DetailSectionContent
import components.RatingsSectionContent
import filters.ProgressViewModelActions
import filters.SeriesDetailActions
import app.library.SeriesRepository
import model2.ChannelEntry
import model2.Series
import widgets.CastSectionContent

/**
 * Builds the items of the series detail list: backdrop, progress, actions, info,
 * ratings and, once loaded, synopsis, genres, cast and seasons.
 */
class SeriesDetailContent(
    val progress: Float,
    val swipeDismissState: SwipeDismissState,
    val series: Series,
    val seriesId: Long,
    val uiState: State<SeriesDetailUiState>,
    val isWatched: Boolean,
    val progressViewModel: ProgressViewModel,
    val actionRowState: MutableState<*>,
    val onSeasonSelect: (Any?, Any?) -> Unit,
    val seriesRepository: SeriesRepository,
    val progressActions: ProgressViewModelActions,
    val requestedSeries: Series,
    val detailActions: SeriesDetailActions,
    val viewModel: SeriesDetailViewModel,
    val onGenreClick: (String) -> Unit,
    val selectedSeason: State<Map<Int, ChannelEntry>>,
    val seasonIndex: State<ChannelEntry?>
) : (LazyListScope) -> Unit {
    /**
     * Fixed string keys let the lazy list keep each item's state and scroll position when optional
     * sections appear or disappear between builds. A key reused within one call would make the
     * lazy list throw, so new sections need new keys.
     */
    override fun invoke(scope: LazyListScope) {
        val backdropItem = BackdropItem(swipeDismissState, series, seriesId, uiState)
        scope.item(key = "backdrop") { backdropItem.Content(this) }
        // Only a strictly positive value shows the bar; 0.0f or a negative value skips it.
        if (progress > 0.0f) {
            val progressBarItem = ProgressBarItem(progress)
            scope.item(key = "progress_bar") { progressBarItem.Content(this) }
        }
        val actionRowItem = ActionRowItem(
            isWatched, progressViewModel, series, uiState, actionRowState,
            onSeasonSelect, seriesRepository, progressActions, requestedSeries, detailActions
        )
        scope.item(key = "action_row") { actionRowItem.Content(this) }
        val seriesInfoItem = DetailSectionContent(series, uiState, 2)
        scope.item(key = "series_info") { seriesInfoItem.Content(this) }
        // These values are read before any loading or null check, so they can be null here. They
        // are used only inside the block below, once detail is confirmed non-null.
        val rating = uiState.value.detail?.rating
        val year = uiState.value.detail?.year
        val proReviews = uiState.value.proReviews
        // Ratings depend on detail being present, not on error. A finished state holding both a
        // detail and an error therefore shows ratings above the error item.
        if (!uiState.value.isLoading && uiState.value.detail != null) {
            scope.item(key = "ratings_header", content = SeriesDetailItems.ratingsHeader)
            val ratingsItem = RatingsSectionContent(rating, year, proReviews, uiState, 1)
            scope.item(key = "ratings_block") { ratingsItem.Content(this) }
        }
        // Loading wins over error: when isLoading is true, the error item is skipped even if error
        // is set. Exactly one of the loading item, the error item or the detail branch runs.
        if (uiState.value.isLoading) {
            scope.item(key = "loading", content = SeriesDetailItems.loading)
        } else if (uiState.value.error != null) {
            val errorItem = ErrorItem(viewModel, requestedSeries)
            scope.item(key = "error") { errorItem.Content(this) }
        } else {
            val detail = uiState.value.detail
            // A finished load with no error and a null detail adds nothing more, leaving only the
            // fixed items above.
            if (detail != null) {
                // Each header-and-body pair is added only when its data is present. For example, a
                // blank overview with two genres adds genres_header and genres but no synopsis
                // keys.
                if (!detail.overview.isBlank()) {
                    scope.item(key = "synopsis_header", content = SeriesDetailItems.synopsisHeader)
                    val synopsisItem = SynopsisItem(detail)
                    scope.item(key = "synopsis") { synopsisItem.Content(this) }
                }
                if (!detail.genres.isEmpty()) {
                    scope.item(key = "genres_header", content = SeriesDetailItems.genresHeader)
                    val genresItem = DetailSectionContent(detail, onGenreClick, 3)
                    scope.item(key = "genres") { genresItem.Content(this) }
                }
                if (!detail.cast.isEmpty()) {
                    scope.item(key = "cast_header", content = SeriesDetailItems.castHeader)
                    val castItem = CastSectionContent(detail, 2)
                    scope.item(key = "cast") { castItem.Content(this) }
                }
                if (!detail.seasons.isEmpty()) {
                    scope.item(key = "seasons_header", content = SeriesDetailItems.seasonsHeader)
                    val seasonsItem = SeasonsItem(
                        detail, onSeasonSelect, selectedSeason, seriesRepository, progressViewModel, seasonIndex
                    )
                    scope.item(key = "seasons") { seasonsItem.Content(this) }
                }
            }
        }
    }
}
