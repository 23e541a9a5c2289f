package app.account

import model2.Movie
import model2.MovieDetail
import model2.ProReviews

/**
 * The defaults describe the initial state: loading, with nothing fetched and no error.
 */
data class MovieDetailUiState(
    val isLoading: Boolean = true,
    val movie: Movie? = null,
    val detail: MovieDetail? = null,
    val error: String? = null,
    val proReviews: ProReviews? = null,
    val faUnavailable: Boolean = false
)
