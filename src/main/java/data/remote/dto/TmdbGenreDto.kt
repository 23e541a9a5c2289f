/*
 * Serializable genre pair; id and name have no defaults, so decoding needs both.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TmdbGenreDto(
    val id: Int,
    val name: String,
)
