/*
 * Serializable movie record with required id and name; the other fields default to an empty string
 * or null when absent.
 */
package app.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteMovieData(
    val id: String,
    val name: String,
    @SerialName("category_id")
    val categoryId: String = "",
    @SerialName("poster_url")
    val posterUrl: String = "",
    @SerialName("stream_url")
    val streamUrl: String = "",
    val rating: String = "",
    val year: String = "",
    @SerialName("tmdb_rating")
    val tmdbRating: Double? = null,
    @SerialName("filmaffinity_id")
    val filmaffinityId: String? = null,
    @SerialName("filmaffinity_rating")
    val filmaffinityRating: Double? = null,
    @SerialName("filmaffinity_votes")
    val filmaffinityVotes: Int? = null,
    val overview: String? = null
)
