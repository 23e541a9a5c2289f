package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.MovieRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model2.Movie
import model2.MovieCategory

class GenresViewModel(val repository: MovieRepository) : ViewModel() {
    private var lastQuery: String? = null
    private var job: Job? = null
    /**
     * Writable so loaders can publish results. Readers should collect uiStateFlow.
     */
    val uiState = MutableStateFlow(CategoryMoviesUiState())
    val uiStateFlow: StateFlow<CategoryMoviesUiState> = uiState.asStateFlow()

    /** Shows seedMovies at once, then the category's movies as the provider lists them. */
    fun loadMovies(category: MovieCategory, seedMovies: List<Movie>) {
        if (lastQuery == category.id && uiState.value.movies.isNotEmpty()) return
        lastQuery = category.id
        job?.cancel()
        uiState.value = CategoryMoviesUiState(movies = seedMovies, isLoading = true)
        job = viewModelScope.launch { GenreMoviesLoader(this@GenresViewModel, category, seedMovies).load() }
    }

    companion object {
        // Movies of the requested category; if none match, nothing when some movie has a category, else the whole list
        fun filterByCategory(viewModel: GenresViewModel, list: List<Movie>, category: MovieCategory): List<Movie> {
            val filtered = list.filter { it.categoryId == category.id }
            if (filtered.isNotEmpty()) return filtered
            // A blank categoryId means the movie has no category. For example, with request id
            // "3", ids ["", ""] return both movies, while ["2", ""] return none.
            return if (list.any { !it.categoryId.isBlank() }) emptyList() else list
        }
    }
}
