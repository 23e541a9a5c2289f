package app.account

import model2.Movie
import model2.MovieDetail
import model2.ProReviews

/**
 * Not loading by default: a load sets isLoading explicitly. faUnavailable is true when the review
 * lookup threw; proReviews is then null.
 */
data class MovieDetailUiState(
    val isLoading: Boolean = false,
    val movie: Movie? = null,
    val detail: MovieDetail? = null,
    val error: String? = null,
    val proReviews: ProReviews? = null,
    val faUnavailable: Boolean = false
)
