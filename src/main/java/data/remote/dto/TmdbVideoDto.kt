/*
 * Describes one video entry by its name, key, site and type, all of which are required strings.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = TmdbVideoDtoSerializer::class)
data class TmdbVideoDto(
    val name: String,
    val key: String,
    val site: String,
    val type: String,
)
