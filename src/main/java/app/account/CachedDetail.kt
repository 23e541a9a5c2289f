package app.account

import model2.PageDetail
import model2.ProReviews

/**
 * The reviews may be absent, so a detail can be cached without them.
 */
data class CachedDetail(
    val detail: PageDetail,
    val proReviews: ProReviews?
)
