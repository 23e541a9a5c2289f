/*
 * Wraps a genre list; a missing genres key decodes to an empty list.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TmdbGenreListResponse(
    val genres: List<TmdbGenreDto> = emptyList(),
)
