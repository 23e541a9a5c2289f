/*
 * Takes the first emission of series for a category, filters it through the view model and
 * publishes it as loaded state. On failure it keeps the current series and reports an error only
 * when no fallback series exist.
 */
package app.account

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import model2.MovieCategory
import model2.Series

internal class SeriesLoader(private val viewModel: SeriesDetailViewModel, private val request: MovieCategory, private val fallbackSeries: List<Series>) {
    suspend fun load() {
        try {
            val collected = viewModel.repository.watchSeriesSearch(request.id).first()
            val seriesDetailViewModel = viewModel
            val filtered = seriesDetailViewModel.filterSeries(collected, request)
            // An empty filter result falls back to the series given at construction.
            val res = if (filtered.isEmpty()) fallbackSeries else filtered
            viewModel.currentState.value = SeriesState(series = res, isLoading = false)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not shown as a load error.
            throw e
        } catch (e2: Exception) {
            val current = viewModel.currentState.value
            val message = if (fallbackSeries.isEmpty()) e2.message ?: "Error desconocido" else null
            viewModel.currentState.value = SeriesState(series = current.series, isLoading = false, errorMessage = message)
        }
    }
}
