/*
 * Wraps listings under the "epg_listings" key; an absent key gives an empty list.
 */
package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class XtreamShortEpgResponseDto(
    @SerialName("epg_listings")
    val epgListings: List<XtreamShortEpgItemDto> = emptyList()
)
