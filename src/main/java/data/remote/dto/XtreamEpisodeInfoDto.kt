package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "info" object of an Xtream episode; every key may be missing.
 */
@Serializable
data class XtreamEpisodeInfoDto(
    @SerialName("duration_secs") val durationSecs: Int? = null,
    val plot: String? = null,
    @SerialName("movie_image") val movieImage: String? = null,
    @SerialName("releasedate") val releaseDate: String? = null,
)
