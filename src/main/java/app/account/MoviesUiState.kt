/*
 * Holds one immutable snapshot of the movies screen: loading and paging flags, trending movies,
 * categories, each category's movies keyed by string, and an optional error.
 */
package app.account

import model2.Movie
import model2.MovieCategory

data class MoviesUiState(
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val trendingMovies: List<Movie> = emptyList(),
    val categories: List<MovieCategory> = emptyList(),
    val categoryMovies: Map<String, List<Movie>> = emptyMap(),
    val errorMessage: String? = null
)
