/*
 * Holds one recommended movie; id is required, title and poster path default to null.
 */
package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TmdbRecommendedMovieDto(
    val id: Int,
    val title: String? = null,
    @SerialName("poster_path")
    val posterPath: String? = null
)
