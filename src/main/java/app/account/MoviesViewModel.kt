/*
 * Runs a genre-browsing screen backed by TmdbService through one MutableStateFlow of
 * GenresUiState. When the view model is created it fetches the movie and TV genre lists.
 * loadCategory waits for that fetch, then selectTab picks a genre from the tab's list, and
 * selectGenre resets paging and launches loadGenre. loadGenre calls the discover endpoint for the
 * current tab, maps the results to Movie items, and writes the lists, paging flags and errors back
 * into the same state.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.TmdbService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model2.Movie

class MoviesViewModel(
    private val tmdbService: TmdbService
) : ViewModel() {

    /**
     * Starts with isLoading true, which stays set until loadGenres has stored the genres or an
     * error.
     */
    val uiState = MutableStateFlow(
        GenresUiState(
            isLoading = true,
            isLoadingMore = false,
            hasMore = false,
            selectedTab = GenreType.MOVIES,
            movieGenres = emptyList(),
            seriesGenres = emptyList(),
            selectedGenreId = null,
            selectedGenreName = "",
            movies = emptyList(),
            series = emptyList(),
            error = null
        )
    )
    val uiStateFlow: StateFlow<GenresUiState> = uiState
    /**
     * Handle of the running genre load. selectGenre cancels it so that a slower, older response
     * cannot overwrite the newly chosen genre.
     */
    private var loadJob: Job? = null
    var refreshJob: Job? = null
    var pendingGenreId: Int? = null
    /**
     * Reset to 1 on each selection and set to the loaded page only after a load succeeds.
     */
    internal var currentPage = 1

    /**
     * Must stay declared below uiState: property initializers run in order, and the launched
     * coroutine may start at once and read uiState.
     */
    private val genresJob = viewModelScope.launch {
        loadGenres()
    }

    /** Opens a tab, preferring the genre whose name contains query, once the genre lists are in. */
    fun loadCategory(category: GenreType, query: String) {
        viewModelScope.launch {
            // join returns after success or failure. After a failure the genre lists are empty, so
            // selectTab only switches the tab.
            genresJob.join()
            // A blank query becomes null, so selectTab falls back to the tab's first genre.
            selectTab(category, query.ifBlank { null })
        }
    }

    private suspend fun loadGenres() {
        // The two requests run one after the other. If either throws, neither list is stored.
        try {
            val movieGenres = tmdbService.getMovieGenres().map {
                GenreItem(it.id, it.name)
            }
            val seriesGenres = tmdbService.getTvGenres().map {
                GenreItem(it.id, it.name)
            }
            uiState.value = uiState.value.copy(
                isLoading = false,
                movieGenres = movieGenres,
                seriesGenres = seriesGenres,
                error = null
            )
        } catch (e: Exception) {
            uiState.value = uiState.value.copy(
                isLoading = false,
                error = "No se pudieron cargar los géneros."
            )
        }
    }

    fun selectTab(tab: GenreType, preferredGenre: String? = null) {
        val selectedList = if (tab == GenreType.MOVIES) {
            uiState.value.movieGenres
        } else {
            uiState.value.seriesGenres
        }
        uiState.value = uiState.value.copy(selectedTab = tab)
        // contains is case-sensitive: "Drama" matches "Drama" and "Docudrama", but "drama" matches
        // neither.
        val preferred = preferredGenre?.let { selected -> selectedList.firstOrNull { it.name.contains(selected) } }
        val target = preferred ?: selectedList.firstOrNull()
        // When the tab's list is empty, nothing is loaded.
        if (target != null) selectGenre(target.id, target.name)
    }

    fun selectGenre(genreId: Int, genreName: String) {
        loadJob?.cancel()
        pendingGenreId = genreId
        currentPage = 1
        // Clearing both lists here makes loadGenre's isLoading condition true for page 1.
        uiState.value = uiState.value.copy(
            selectedGenreId = genreId,
            selectedGenreName = genreName,
            isLoading = true,
            isLoadingMore = false,
            error = null,
            hasMore = false,
            movies = emptyList(),
            series = emptyList()
        )
        loadJob = viewModelScope.launch {
            loadGenre(genreId, genreName, page = 1, append = false)
        }
    }

    internal suspend fun loadGenre(genreId: Int, genreName: String, page: Int, append: Boolean) {
        try {
            // Appending sets isLoadingMore instead of isLoading. For example, page 2 with append
            // true gives isLoading false and isLoadingMore true.
            uiState.value = uiState.value.copy(
                isLoading = !append && page == 1 && uiState.value.movies.isEmpty() && uiState.value.series.isEmpty(),
                isLoadingMore = append,
                error = null
            )
            // The tab is read when the load runs, and it decides which discover endpoint is
            // called.
            if (uiState.value.selectedTab == GenreType.MOVIES) {
                val response = tmdbService.discoverMovies(genreId, page)
                val mapped = response.results.mapNotNull { dto ->
                    val poster = dto.posterPath ?: return@mapNotNull null
                    Movie(
                        id = dto.id.toString(),
                        name = dto.title.orEmpty(),
                        categoryId = genreName,
                        posterUrl = "https://image.tmdb.org/t/p/w500" + poster,
                        streamUrl = "",
                        rating = dto.voteAverage.toString(),
                        year = dto.releaseDate?.take(4).orEmpty()
                    )
                }
                // distinctBy keeps the first occurrence, so items already loaded win over
                // duplicates from the new page.
                val merged = if (append) (uiState.value.movies + mapped).distinctBy { it.id } else mapped
                uiState.value = uiState.value.copy(
                    movies = merged,
                    series = emptyList(),
                    isLoading = false,
                    isLoadingMore = false,
                    hasMore = response.page < response.totalPages && mapped.isNotEmpty()
                )
            } else {
                // Same as the movie branch, but it uses name and firstAirDate and clears the movie
                // list.
                val response = tmdbService.discoverTv(genreId, page)
                val mapped = response.results.mapNotNull { dto ->
                    val poster = dto.posterPath ?: return@mapNotNull null
                    Movie(
                        id = dto.id.toString(),
                        name = dto.name.orEmpty(),
                        categoryId = genreName,
                        posterUrl = "https://image.tmdb.org/t/p/w500" + poster,
                        streamUrl = "",
                        rating = dto.voteAverage.toString(),
                        year = dto.firstAirDate?.take(4).orEmpty()
                    )
                }
                val merged = if (append) (uiState.value.series + mapped).distinctBy { it.id } else mapped
                uiState.value = uiState.value.copy(
                    series = merged,
                    movies = emptyList(),
                    isLoading = false,
                    isLoadingMore = false,
                    hasMore = response.page < response.totalPages && mapped.isNotEmpty()
                )
            }
            // Runs only after a successful load, so a failed page leaves currentPage at the last
            // page that loaded.
            currentPage = page
        } catch (e: CancellationException) {
            // Rethrowing lets a cancel from selectGenre end the load without writing the error
            // state.
            throw e
        } catch (e: Exception) {
            // Lists already loaded are kept; only the loading flags are cleared and the error is
            // set.
            uiState.value = uiState.value.copy(
                isLoading = false,
                isLoadingMore = false,
                error = "No se pudo cargar este género."
            )
        }
    }

}
