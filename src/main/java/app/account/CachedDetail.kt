package app.account

import model2.ProReviews

/**
 * A loaded detail (MovieDetail or PageDetail) with its reviews. proReviews is null when there is
 * no FilmAffinity id, no reviews, or the lookup threw.
 */
data class CachedDetail<T>(
    val detail: T,
    val proReviews: ProReviews?
)
