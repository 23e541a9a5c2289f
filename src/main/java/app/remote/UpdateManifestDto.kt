/*
 * Update manifest with optional per-platform entries; a missing mobile or tv key decodes as null.
 */
package app.remote

import kotlinx.serialization.Serializable

@Serializable
data class UpdateManifestDto(
    val mobile: UpdateEntryDto? = null,
    val tv: UpdateEntryDto? = null,
)
