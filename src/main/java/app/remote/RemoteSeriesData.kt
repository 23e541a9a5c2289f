package app.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Wire shape for series listings; JSON keys are snake_case. Only `id` and `name` are required.
@Serializable
data class RemoteSeriesData(
    val id: String,
    val name: String,
    @SerialName("category_id") val categoryId: String = "",
    @SerialName("poster_url") val posterUrl: String = "",
    val rating: String = "",
    val year: String = "",
    @SerialName("tmdb_rating") val tmdbRating: Double? = null,
    @SerialName("filmaffinity_rating") val filmaffinityRating: Double? = null,
    val overview: String? = null,
)
