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
     * Starts with empty lists until every combined flow has emitted at least once.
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
            // Progress and completed flows are combined only so that their changes re-emit the
            // lists; their values are ignored. combine waits for all four flows to emit first, and
            // each emission replaces the state whole, leaving isLoading false.
            combine(
                watchedContentRepository.watchedMovies(),
                watchedContentRepository.watchedSeries(),
                movieProgressRepository.observeProgress(),
                seriesCompletedRepository.observeCompleted()
            ) { watchedMovies, watchedSeries, _, _ ->
                WatchedContentUiState(watchedMovies, watchedSeries)
            }.collect { mapped ->
                uiState.value = mapped
            }
        }
    }
}
