/*
 * Holds the finished movies and series shown to the user, plus a loading flag.
 */
package app.account

import model2.Movie
import model2.Series

data class WatchedContentUiState(
    val movies: List<Movie>,
    val series: List<Series>,
    val isLoading: Boolean = false
)
