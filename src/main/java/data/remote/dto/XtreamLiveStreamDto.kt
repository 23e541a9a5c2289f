package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A live channel of an Xtream provider (get_live_streams).
 */
@Serializable
data class XtreamLiveStreamDto(
    @SerialName("stream_id") val streamId: Int = 0,
    val name: String = "",
    @SerialName("stream_icon") val streamIcon: String? = null,
    @SerialName("epg_channel_id") val epgChannelId: String? = null,
    @SerialName("category_id") val categoryId: String? = null,
)
