/*
 * Holds cached review tallies for one filmaffinity_id; the counts default to zero and criticScore
 * to null when the JSON omits them.
 */
package data.remote.dto

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class FaReviewsCacheEntryDto(
    @SerialName("filmaffinity_id") val filmaffinityId: String,
    val positive: Int = 0,
    val negative: Int = 0,
    val neutral: Int = 0,
    val total: Int = 0,
    @SerialName("critic_score") val criticScore: Int? = null
)
