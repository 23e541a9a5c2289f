/*
 * Holds the movie browsing screen's state: the category list, movies grouped by category and
 * loaded in batches, a short trending row, and the movie chosen for the detail peek. Loads start
 * through launchLoad, which cancels the previous job and bumps requestId. loadWithRetry fetches
 * categories and hands off to loadCategories. Every state write first checks isCurrent, so a
 * superseded request changes nothing. The loading flag keeps batch loads from overlapping, and
 * loadedCategoryIds records which categories have already been fetched.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.HiddenCategoriesRepository
import app.library.MovieRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import model2.Movie
import model2.MovieCategory

/**
 * The repository and the detail fields are internal so LoadSessionLambda and NextPageLoader can
 * reach them.
 */
class MovieBrowseViewModel(
    internal val repository: MovieRepository,
    private val hiddenCategoriesRepository: HiddenCategoriesRepository
) : ViewModel() {
    private val _state = MutableStateFlow(MoviesUiState())
    private val loadedCategoryIds = mutableSetOf<String>()

    private var loadJob: Job? = null
    private var requestId = 0
    private var loading = false

    internal val _detailSelection = MutableStateFlow(MoviePeekState())
    internal val movieCache = mutableMapOf<String, MoviePeekState>()

    /**
     * The hidden-id and order values are discarded; only _state's value passes through, shared for
     * 5 s after the last collector leaves.
     */
    val state: StateFlow<MoviesUiState> = combine(_state, hiddenCategoriesRepository.getHiddenVodIdsFlow(), hiddenCategoriesRepository.getVodCategoryOrderFlow()) { uiState, _, _ -> uiState }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MoviesUiState())
    val selectedMovie: StateFlow<MoviePeekState> = _detailSelection.asStateFlow()

    init {
        launchLoad()
    }

    private fun launchLoad() {
        // The id is bumped before cancelling, so writes from the old job's code that is still
        // running fail isCurrent.
        val currentRequestId = requestId + 1
        requestId = currentRequestId
        loadJob?.cancel()
        loadJob = viewModelScope.launch { loadWithRetry(currentRequestId = currentRequestId) }
    }

    /**
     * Makes up to three attempts (0, 1, 2), waiting 1000 ms and then 2000 ms between them, for
     * either an empty result or an exception.
     */
    suspend fun loadWithRetry(attempt: Int = 0, currentRequestId: Int) {
        try {
            val movies = repository.getCategories()
            if (!isCurrent(currentRequestId)) return
            if (movies.isEmpty()) {
                if (attempt < 2) {
                    delay(1000L * (attempt + 1))
                    if (isCurrent(currentRequestId)) loadWithRetry(attempt + 1, currentRequestId)
                    return
                }
                _state.value = MoviesUiState(isLoading = false, errorMessage = "El servidor no devolvió datos. Comprueba tu conexión y reintenta.")
                return
            }

            // A fresh category list invalidates earlier progress, and the first batch of 6 uses
            // reset so the full-screen loading indicator is shown.
            loadedCategoryIds.clear()
            _state.value = MoviesUiState(isLoading = true, categories = movies)
            loadCategories(6, reset = true, currentRequestId = currentRequestId)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            if (attempt >= 2) {
                if (!isCurrent(currentRequestId)) return
                val message = exception.message ?: "Error desconocido"
                _state.value = MoviesUiState(isLoading = false, errorMessage = message)

                return
            }
            delay(1000L * (attempt + 1))
            if (isCurrent(currentRequestId)) loadWithRetry(attempt + 1, currentRequestId)
        }
    }

    suspend fun loadCategories(batchSize: Int, reset: Boolean, currentRequestId: Int) {
        // A second call while a batch is running returns immediately instead of queueing.
        if (!isCurrent(currentRequestId) || loading) return

        val hiddenIds = hiddenCategoriesRepository.getHiddenVodIds()
        // Reads the order's current value without waiting for a new emission.
        val ordering = hiddenCategoriesRepository.getVodCategoryOrderFlow().value
        val currentCategories = sortCategories(_state.value.categories.filter { it.id !in hiddenIds }, ordering)
        // Nothing is left to load, either because every category is hidden or because all are
        // already loaded, so paging stops with hasMore false.
        if (currentCategories.isEmpty() || currentCategories.none { it.id !in loadedCategoryIds }) {
            _state.value = _state.value.copy(
                isLoading = false,
                isLoadingMore = false,
                hasMore = false
            )
            return
        }

        loading = true
        _state.value = _state.value.copy(
            isLoading = reset,
            isLoadingMore = !reset,
            hasMore = currentCategories.any { it.id !in loadedCategoryIds },
            errorMessage = null
        )

        try {
            val moviesByCategory = _state.value.categoryMovies.toMutableMap()
            val nextCategories = currentCategories.filter { it.id !in loadedCategoryIds }.take(batchSize)
            for (category in nextCategories) {
                if (!isCurrent(currentRequestId)) return
                // Categories already present in the state only need to be marked as loaded
                if (moviesByCategory.containsKey(category.id)) {
                    loadedCategoryIds.add(category.id)
                    continue
                }
                // Only the first emission of the category's movie flow is used, capped at 40 after
                // filtering.
                val categoryMovies = repository.getCategoryMovies(category.id).first()
                val categoryMatches = filterByCategory(categoryMovies, category).take(40)
                // A category is marked loaded even when it yields no movies, so it isn't fetched
                // again and simply gets no row.
                loadedCategoryIds.add(category.id)

                if (!isCurrent(currentRequestId)) return
                if (categoryMatches.isNotEmpty()) {
                    moviesByCategory[category.id] = categoryMatches
                }
            }
            if (!isCurrent(currentRequestId)) return
            _state.value = _state.value.copy(
                isLoading = false,
                isLoadingMore = false,
                hasMore = currentCategories.any { it.id !in loadedCategoryIds },
                trendingMovies = selectMoviesForFirstGroup(moviesByCategory.values.flatten()),
                categoryMovies = moviesByCategory
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            if (isCurrent(currentRequestId)) {
                // Only the initial load reports the error; paging failures stay silent
                _state.value = _state.value.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    hasMore = currentCategories.any { it.id !in loadedCategoryIds },
                    errorMessage = if (reset) exception.message ?: "Error desconocido" else null
                )
            }
        } finally {
            // Only the current request releases the flag; a superseded one leaves it set, which is
            // why resetAll and refresh clear it themselves.
            if (isCurrent(currentRequestId)) loading = false
        }
    }

    fun selectMovie(movie: Movie) {
        // A cached peek is shown as it is and starts no new lookup.
        val cached = movieCache[movie.id]
        if (cached != null) {
            _detailSelection.value = cached
            return
        }
        _detailSelection.value = MoviePeekState(movie = movie, isLoading = true)
        viewModelScope.launch {
            // A failed lookup ends in LoadSessionLambda's catch; supervisorScope keeps it from also
            // failing this coroutine.
            supervisorScope { LoadSessionLambda(this@MovieBrowseViewModel, movie).run(this) }
        }
    }

    fun loadMoreCategories() {
        // Captures requestId now, so a reset before the loader runs makes its work stale.
        viewModelScope.launch { NextPageLoader(this@MovieBrowseViewModel, requestId)() }
    }

    fun clearMovieDetail() {
        _detailSelection.value = MoviePeekState()
    }

    fun resetAll(reload: Boolean) {
        loadJob?.cancel()
        // Invalidates any in-flight batch or retry even when reload is false.
        requestId++
        loadedCategoryIds.clear()
        movieCache.clear()
        loading = false
        _detailSelection.value = MoviePeekState()
        _state.value = MoviesUiState()
        if (reload) {
            launchLoad()
        }
    }

    /**
     * Unlike resetAll, keeps movieCache and the detail selection; loadedCategoryIds is cleared
     * once the new category list arrives.
     */
    fun refresh() {
        loading = false
        _state.value = MoviesUiState()
        launchLoad()
    }

    private fun isCurrent(currentRequestId: Int): Boolean = currentRequestId == requestId

    companion object {
        // Falls back to the unfiltered list only when no movie carries a category id
        private fun filterByCategory(movies: List<Movie>, category: MovieCategory): List<Movie> {
            // For example, category "7" with movies tagged "7" and "9" keeps the "7" movie; if
            // every movie is tagged "9", the result is empty; if every tag is blank, all movies
            // are kept.
            val matches = movies.filter { it.categoryId == category.id }
            if (matches.isNotEmpty()) return matches
            return if (movies.any { !it.categoryId.isBlank() }) emptyList() else movies
        }

        fun selectMoviesForFirstGroup(movies: List<Movie>): List<Movie> {
            val withPosters = movies.filter { !it.posterUrl.isBlank() }
            // The top year is the first parseable year in list order, not the highest. For
            // example, poster movies with years 2021, 2023 and 2021 keep only the two 2021 movies.
            // With no parseable year, every movie with a poster is kept, up to 10.
            val topYear = withPosters.mapNotNull { it.year.toIntOrNull() }.firstOrNull() ?: 0
            val filtered = if (topYear > 0) {
                withPosters.filter { it.year.toIntOrNull() == topYear }
            } else {
                withPosters
            }
            return filtered.take(10)
        }

        fun sortCategories(categories: List<MovieCategory>, order: List<String>): List<MovieCategory> {
            if (order.isEmpty()) return categories
            val map = categories.associateBy { it.id }
            // Ids in order with no matching category are dropped, and categories not named come
            // after the ordered ones in their original order. For example, order [b, x, a] over
            // [a, b, c] gives [b, a, c].
            val ordered = order.mapNotNull { id -> map[id] }
            val remaining = categories.filter { it.id !in order }
            return ordered + remaining
        }
    }
}
