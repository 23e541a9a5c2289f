package app.account

import model2.Movie

/**
 * Watched movies and series shown in separate lists. isLoading defaults to false.
 */
data class WatchedContentUiState(
    val movies: List<Movie>,
    val series: List<Movie>,
    val isLoading: Boolean = false
)
