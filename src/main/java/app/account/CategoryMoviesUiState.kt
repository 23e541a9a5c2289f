/*
 * Immutable screen state: a movie list, a loading flag and an optional error message.
 */
package app.account

import model2.Movie

data class CategoryMoviesUiState(
    val movies: List<Movie> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
