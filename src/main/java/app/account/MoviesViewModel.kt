package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.TmdbService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model2.Movie
import model2.Series

/**
 * Browses TMDB genres for movies and series; each genre's results are loaded one page at a time
 * and can be appended.
 */
class MoviesViewModel(
    private val tmdbService: TmdbService
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        GenresUiState(
            isLoading = true,
            isLoadingMore = false,
            canLoadMore = false,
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
    val state: StateFlow<GenresUiState> = mutableState
    private var loadJob: Job? = null
    private var currentGenreId: Int? = null
    private var currentPage = 1

    init {
        viewModelScope.launch {
            loadGenres()
        }
    }

    /**
     * Both genre lists are fetched one after the other; if either call fails, neither list is
     * stored and only the error is set.
     */
    private suspend fun loadGenres() {
        try {
            val movieGenres = tmdbService.getMovieGenres().genres.map {
                Genre(it.id, it.name)
            }
            val seriesGenres = tmdbService.getTvGenres().genres.map {
                Genre(it.id, it.name)
            }
            mutableState.value = mutableState.value.copy(
                isLoading = false,
                movieGenres = movieGenres,
                seriesGenres = seriesGenres,
                error = null
            )
        } catch (e: Exception) {
            mutableState.value = mutableState.value.copy(
                isLoading = false,
                error = "No se pudieron cargar los géneros."
            )
        }
    }

    fun selectTab(tab: GenreType, preferredGenre: String? = null) {
        val selectedList = if (tab == GenreType.MOVIES) {
            mutableState.value.movieGenres
        } else {
            mutableState.value.seriesGenres
        }
        mutableState.value = mutableState.value.copy(selectedTab = tab)
        // Substring match on the genre name, case-sensitive; falls back to the first genre, and an
        // empty list loads nothing.
        val preferred = preferredGenre?.let { selected -> selectedList.firstOrNull { it.name.contains(selected) } }
        val target = preferred ?: selectedList.firstOrNull()
        if (target != null) selectGenre(target.id, target.name)
    }

    fun selectGenre(genreId: Int, genreName: String) {
        // Cancelling the previous load keeps a slower response for an old genre from overwriting
        // the new selection.
        loadJob?.cancel()
        currentGenreId = genreId
        currentPage = 1
        mutableState.value = mutableState.value.copy(
            selectedGenreId = genreId,
            selectedGenreName = genreName,
            isLoading = true,
            isLoadingMore = false,
            error = null,
            canLoadMore = false,
            movies = emptyList(),
            series = emptyList()
        )
        loadJob = viewModelScope.launch {
            loadGenre(genreId, genreName, page = 1, append = false)
        }
    }

    private suspend fun loadGenre(genreId: Int, genreName: String, page: Int, append: Boolean) {
        try {
            mutableState.value = mutableState.value.copy(
                isLoading = !append && page == 1 && mutableState.value.movies.isEmpty() && mutableState.value.series.isEmpty(),
                isLoadingMore = append,
                error = null
            )
            // The tab is read when the request starts, and the other type's list is always
            // cleared, so only movies or only series are held.
            if (mutableState.value.selectedTab == GenreType.MOVIES) {
                val response = tmdbService.discoverMovies(genreId, page)
                // Results without a poster are dropped, so a page can come back shorter than the
                // server sent.
                val mapped = response.results.mapNotNull { dto ->
                    val poster = dto.posterPath ?: return@mapNotNull null
                    Movie(
                        id = dto.id.toString(),
                        name = dto.title.orEmpty(),
                        categoryId = genreName,
                        logo = "https://image.tmdb.org/t/p/w500" + poster,
                        url = "",
                        rating = dto.voteAverage.toString(),
                        year = dto.releaseDate?.take(4).orEmpty()
                    )
                }
                // distinctBy keeps the first copy, so an item repeated on a later page is not
                // shown twice.
                val merged = if (append) (mutableState.value.movies + mapped).distinctBy { it.id } else mapped
                mutableState.value = mutableState.value.copy(
                    movies = merged,
                    series = emptyList(),
                    isLoading = false,
                    isLoadingMore = false,
                    canLoadMore = response.page < response.totalPages && mapped.isNotEmpty()
                )
            } else {
                val response = tmdbService.discoverTv(genreId, page)
                val mapped = response.results.mapNotNull { dto ->
                    val poster = dto.posterPath ?: return@mapNotNull null
                    Series(
                        id = dto.id.toString(),
                        name = dto.name.orEmpty(),
                        categoryId = genreName,
                        cover = "https://image.tmdb.org/t/p/w500" + poster,
                        rating = dto.voteAverage.toString(),
                        year = dto.firstAirDate?.take(4).orEmpty()
                    )
                }
                val merged = if (append) (mutableState.value.series + mapped).distinctBy { it.id } else mapped
                mutableState.value = mutableState.value.copy(
                    series = merged,
                    movies = emptyList(),
                    isLoading = false,
                    isLoadingMore = false,
                    canLoadMore = response.page < response.totalPages && mapped.isNotEmpty()
                )
            }
            // Advanced only after success, so a failed page keeps the previous page number.
            currentPage = page
        } catch (e: Exception) {
            mutableState.value = mutableState.value.copy(
                isLoading = false,
                isLoadingMore = false,
                error = "No se pudo cargar este género."
            )
        }
    }

}
