/*
 * Serializable search result whose year and rating may be missing, with votes defaulting to zero.
 */
package data.remote.dto

@kotlinx.serialization.Serializable
data class FilmaffinitySearchItemDto(
    val id: String,
    val type: String,
    val title: String,
    val year: String? = null,
    val rating: Double? = null,
    val votes: Int = 0
)
