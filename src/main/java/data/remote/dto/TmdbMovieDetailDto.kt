package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * TMDB movie details (movie/{id}).
 */
@Serializable
data class TmdbMovieDetailDto(
    val overview: String? = null,
    val runtime: Int? = null,
    @SerialName("vote_count") val voteCount: Int? = null,
    @SerialName("release_date") val releaseDate: String? = null,
    val genres: List<TmdbGenreDto> = emptyList(),
)
