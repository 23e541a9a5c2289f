/*
 * Emits the series categories of the configured provider to a flow collector as a single
 * MovieCategory list. It emits one empty list instead when there is no provider or the source is
 * M3U.
 */
package app.library

import kotlinx.coroutines.flow.FlowCollector
import model2.MovieCategory
import model2.SourceType

class FavoritesFlowCollector(private val source: SeriesRepository3) {
    suspend operator fun invoke(collector: FlowCollector<List<MovieCategory>>) {
        val config = source.providerRepository.getProvider() ?: run { collector.emit(emptyList()); return }
        if (config.sourceType == SourceType.M3U) { collector.emit(emptyList()); return }
        val cats = source.service.getSeriesCategories(config.baseUrl, config.username, config.password)
        // A blank category name falls back to the category id.
        collector.emit(cats.map { MovieCategory(id = it.categoryId, name = it.categoryName.ifBlank { it.categoryId }) })
    }
}
