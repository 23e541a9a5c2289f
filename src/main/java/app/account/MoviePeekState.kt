/*
 * Holds a movie preview: rating and votes, plus positive, neutral and negative review counts with
 * a total, critic score and unavailability flag.
 */
package app.account

import model2.Movie

data class MoviePeekState(
    val movie: Movie? = null,
    val isLoading: Boolean = false,
    val faRating: Double? = null,
    val faVotes: Int? = null,
    val proReviewsPositive: Int = 0,
    val proReviewsNeutral: Int = 0,
    val proReviewsNegative: Int = 0,
    val proReviewsTotal: Int = 0,
    val proReviewsCriticScore: Int? = null,
    val faUnavailable: Boolean = false
)
