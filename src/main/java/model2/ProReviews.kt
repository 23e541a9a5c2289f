/*
 * Counts positive, neutral and negative reviews, with a total and an optional criticScore.
 */
package model2

data class ProReviews(
    val positive: Int,
    val neutral: Int,
    val negative: Int,
    val total: Int,
    val criticScore: Int?
)
