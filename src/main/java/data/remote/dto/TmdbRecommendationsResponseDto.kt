/*
 * Wraps recommended movies under "results"; an absent key gives an empty list.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TmdbRecommendationsResponseDto(
    val results: List<TmdbRecommendedMovieDto> = emptyList()
)
