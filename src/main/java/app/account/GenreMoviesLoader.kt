/*
 * Fetches one category's movies from the view model's repository, taking the flow's first value,
 * filters them by category and writes them into the view model's shared uiState, clearing the
 * loading flag on success or failure.
 */
package app.account

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import model2.Movie
import model2.MovieCategory

class GenreMoviesLoader(
    private val viewModelRef: GenresViewModel,
    private val request: MovieCategory,
    private val currentMovies: List<Movie>
) {
    suspend fun load() {
        try {
            val result = viewModelRef.repository.getCategoryMovies(request.id).first()
            val filtered = GenresViewModel.filterByCategory(viewModelRef, result, request)
            // If filtering leaves nothing, the seed movies stay on screen instead of an empty
            // list.
            viewModelRef.uiState.value = CategoryMoviesUiState(movies = filtered.ifEmpty { currentMovies }, isLoading = false)
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled load ends without writing an error state.
            throw e
        } catch (e: Exception) {
            val value = viewModelRef.uiState.value
            viewModelRef.uiState.value = CategoryMoviesUiState(
                error = if (currentMovies.isEmpty()) e.message ?: "Error desconocido" else null,
                movies = value.movies,
                isLoading = false
            )
        }
    }
}
