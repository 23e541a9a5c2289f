/*
 * Channel record where only id and name are required; absent keys, including epg_channel_id,
 * decode as empty strings.
 */
package app.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteChannelData(
    val id: String,
    val name: String,
    val categoryId: String = "",
    val category: String = "",
    val logoUrl: String = "",
    val streamUrl: String = "",
    @SerialName("epg_channel_id")
    val epgChannelId: String = "",
)
