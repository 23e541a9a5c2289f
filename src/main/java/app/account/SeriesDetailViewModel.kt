package app.account

import androidx.lifecycle.ViewModel
import app.library.SeriesRepository3
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import model2.MovieCategory
import model2.Series

class SeriesDetailViewModel(val repository: SeriesRepository3) : ViewModel() {
    val currentState = MutableStateFlow(SeriesState())
    internal var category: String? = null
    internal var job: Job? = null
    val stateFlow = currentState.asStateFlow()

    // Keeps the series of the requested category; without a match the list is kept only when no series has a category.
    fun filterSeries(list: List<Series>, request: MovieCategory): List<Series> {
        val matching = list.filter { it.categoryId == request.id }
        return when {
            matching.isNotEmpty() -> matching
            // With no match, a list whose every categoryId is blank comes back whole; an empty
            // input also passes and returns empty.
            list.all { it.categoryId.isBlank() } -> list
            else -> emptyList()
        }
    }
}
