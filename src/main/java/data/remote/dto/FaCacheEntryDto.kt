/*
 * Pairs a title key with an id, adding a media type that defaults to "movie" and an optional
 * rating and vote count.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = FaCacheEntryDtoSerializer::class)
data class FaCacheEntryDto(
    val titleKey: String,
    val filmaffinityId: String,
    val mediaType: String = "movie",
    val rating: Double? = null,
    val votes: Int? = null,
)
