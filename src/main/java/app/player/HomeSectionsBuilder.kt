/*
 * Builds the series home screen as lazy list items: a header, an optional trending pager, then a
 * header and a row for each category that has series, and a loading footer while more categories
 * load. Every item gets a fixed or category-based key, and the favorites, trailer and season-count
 * inputs are passed unchanged to each section.
 */
package app.player

import androidx.compose.foundation.lazy.LazyListScope
import app.account.SeriesUiState
import app.library.SeriesRepository
import movies.ListSlotContent
import ui.series.SeriesItemsSection
import ui.series.SeriesListSection
import ui.series.SeriesPreviewLambdas

internal class HomeSectionsBuilder(
    private val state: SeriesUiState,
    private val favoriteIds: Set<String>,
    private val trailerStartedKeys: Set<String>,
    private val repository: SeriesRepository,
    private val trailerSidByKey: Map<String, String>,
    private val seasonCountBySeriesId: (String) -> Int,
    private val coverImageModel: (Any?, Any?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.item(key = "series_header", content = SeriesPreviewLambdas.placeholderLambda)
        // With nothing trending, the pager item is not added at all.
        if (state.trending.isNotEmpty()) {
            p1.item(key = "trending_pager") {
                SeriesItemsSection(
                    state = state,
                    favoriteIds = favoriteIds,
                    trailerStartedKeys = trailerStartedKeys,
                    repository = repository,
                    trailerSidByKey = trailerSidByKey,
                    seasonCountBySeriesId = seasonCountBySeriesId,
                )
            }
        }
        state.categories.forEach { cat ->
            val catId = cat.categoryId
            val items = state.seriesByCategory[catId]
            // A category with a missing or empty series list gets no items. Its keys include the
            // category id, so ids must be unique across categories to keep the keys unique.
            if (items != null && items.isNotEmpty()) {
                p1.item(key = "cat_header_$catId") { ListSlotContent(cat, coverImageModel, items) }
                p1.item(key = "cat_row_$catId") {
                    SeriesListSection(
                        items = items,
                        favoriteIds = favoriteIds,
                        trailerStartedKeys = trailerStartedKeys,
                        repository = repository,
                        trailerSidByKey = trailerSidByKey,
                        seasonCountBySeriesId = seasonCountBySeriesId,
                        coverImageModel = coverImageModel,
                        category = cat,
                    )
                }
            }
        }
        // The footer comes after every category row.
        if (state.isLoadingMore) {
            p1.item(key = "loading_more_categories", content = SeriesPreviewLambdas.badgeLambda)
        }
    }
}
