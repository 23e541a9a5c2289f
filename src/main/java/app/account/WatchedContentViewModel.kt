/*
 * Exposes, as a read-only StateFlow, the locally stored movies and series the user has finished.
 * The lists are recomputed whenever the local lists, the movie progress or the completed series
 * ids change. Collection starts in init and runs for the life of the ViewModel scope.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.FavoriteSeriesStore
import app.library.ItemState
import app.library.MovieProgressStore2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class WatchedContentViewModel(
    private val movieProgressRepository: MovieProgressStore2,
    private val seriesCompletedRepository: FavoriteSeriesStore,
    private val watchedContentRepository: ItemState
) : ViewModel() {

    /**
     * Starts with two empty lists and isLoading false, so until every source emits, the screen
     * shows empty lists rather than a loading state.
     */
    private val uiState = MutableStateFlow(
        WatchedContentUiState(
            movies = emptyList(),
            series = emptyList()
        )
    )
    val state: StateFlow<WatchedContentUiState> = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // combine waits for all four flows to emit first, and each emission replaces the state
            // whole, leaving isLoading false: completed movies and completed series, by name.
            combine(
                watchedContentRepository.localMovies,
                watchedContentRepository.localSeries,
                movieProgressRepository.progressFlow,
                seriesCompletedRepository.getCompletedIds()
            ) { watchedMovies, watchedSeries, progress, completed ->
                WatchedContentUiState(
                    watchedMovies.filter { progress[it.id]?.isCompleted == true }.sortedBy { it.name },
                    watchedSeries.filter { it.id in completed }.sortedBy { it.name },
                )
            }.collect { mapped ->
                uiState.value = mapped
            }
        }
    }
}
