/*
 * Loads a movie's detail and then its professional reviews into a StateFlow. An in-memory cache of
 * at most 30 entries lets a revisited movie skip the repository. Each new load cancels the
 * previous job. The detail is published before the reviews are requested, so the screen can show
 * it while the reviews are still loading.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.MovieRepository
import app.remote.FilmAffinityException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model2.Movie
import model2.MovieDetail
import model2.ProReviews

class MovieDetailViewModel(
    private val repository: MovieRepository
) : ViewModel() {
    // Access-ordered, so the first key is the least recently used entry
    private val cache = LinkedHashMap<String, CachedDetail<MovieDetail>>(16, 0.75f, true)
    private val _uiState = MutableStateFlow(MovieDetailUiState())
    val uiState: StateFlow<MovieDetailUiState> = _uiState
    private var loadJob: Job? = null

    fun loadMovieDetail(movie: Movie) {
        // Skips the reload when the same movie already shows a finished detail.
        if (_uiState.value.movie?.id == movie.id && !_uiState.value.isLoading && _uiState.value.detail != null) {
            return
        }

        // Cancelling lets an earlier, slower load stop at its next suspension point, so it cannot
        // publish over this one.
        loadJob?.cancel()

        // A cache hit returns at once with isLoading false and faUnavailable left false.
        cache[movie.id]?.let { cached ->
            _uiState.value = MovieDetailUiState(
                movie = movie,
                detail = cached.detail,
                proReviews = cached.proReviews
            )
            return
        }

        _uiState.value = MovieDetailUiState(isLoading = true, movie = movie)

        loadJob = viewModelScope.launch {
            try {
                val detail = repository.getMovieDetail(movie)
                _uiState.value = MovieDetailUiState(movie = movie, detail = detail)

                var proReviews: ProReviews? = null
                var faUnavailable = false
                try {
                    val faId = detail.filmaffinityId
                    if (faId != null) {
                        proReviews = repository.getReviews(faId)
                    }
                } catch (e: FilmAffinityException) {
                    faUnavailable = true
                }

                // With no filmaffinityId and no failure, there is nothing new, so the state is
                // left untouched.
                if (proReviews != null || faUnavailable) {
                    _uiState.value = _uiState.value.copy(
                        proReviews = proReviews,
                        faUnavailable = faUnavailable
                    )
                }

                // faUnavailable is not cached, so a later hit after a failure shows neither
                // reviews nor the flag. Storing the 31st entry evicts one entry, keeping the size
                // at 30.
                cache[movie.id] = CachedDetail(detail, proReviews)
                if (cache.size > 30) {
                    cache.remove(cache.keys.first())
                }
            } catch (e: CancellationException) {
                // Rethrown so that a cancellation by a newer load is not shown as an error.
                throw e
            } catch (e: Exception) {
                _uiState.value = MovieDetailUiState(
                    movie = movie,
                    error = e.message ?: "Error desconocido"
                )
            }
        }
    }

    /**
     * Resetting the state also makes the early-return check in loadMovieDetail fail, so the next
     * call fetches again.
     */
    fun clearCache() {
        cache.clear()
        _uiState.value = MovieDetailUiState()
    }

}
