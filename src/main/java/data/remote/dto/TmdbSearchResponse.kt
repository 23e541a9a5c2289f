package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A page of TMDB search or discover results; the empty default stands for a failed call.
 */
@Serializable
data class TmdbSearchResponse(
    val page: Int = 0,
    val results: List<TmdbMovieDto> = emptyList(),
    @SerialName("total_pages") val totalPages: Int = 0,
)
