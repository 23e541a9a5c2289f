package app.account

import model2.MovieDetail
import model2.ProReviews

/**
 * proReviews is null when there is no FilmAffinity id, no reviews, or the lookup threw.
 */
data class CachedDetail(val detail: MovieDetail, val proReviews: ProReviews?)
