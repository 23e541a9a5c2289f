/*
 * Serializable review tally with zero-default counts and a nullable critic_score; unlike the cache
 * entry, it carries no id.
 */
package data.remote.dto

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class ProReviewsDto(
    val positive: Int = 0,
    val neutral: Int = 0,
    val negative: Int = 0,
    val total: Int = 0,
    @SerialName("critic_score") val criticScore: Int? = null
)
