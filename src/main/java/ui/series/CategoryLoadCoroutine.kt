/*
 * Starts loading a category's series on the shared view model, but only when the selected category
 * changes or nothing is shown yet, replacing any load job still running.
 */
package ui.series

import app.account.SeriesDetailViewModel
import app.account.SeriesLoader
import app.account.SeriesState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import model2.MovieCategory
import model2.Series

internal class CategoryLoadCoroutine(
    private val viewModel: SeriesDetailViewModel,
    private val category: MovieCategory,
    private val seed: List<Series>,
) {
    fun run() {
        val categoryId = category.id
        // Same category with series already on screen is a no-op, so repeated calls don't restart
        // loading.
        if (viewModel.category != categoryId || viewModel.currentState.value.series.isEmpty()) {
            viewModel.category = categoryId
            // Cancelling first keeps the stored job the only load in flight.
            viewModel.job?.cancel()
            viewModel.currentState.value = SeriesState(series = seed, isLoading = true)
            viewModel.job = viewModel.viewModelScope.launch { SeriesLoader(viewModel, category, seed).load() }
        }
    }
}
