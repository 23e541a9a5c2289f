package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A movie of an Xtream provider (get_vod_streams).
 */
@Serializable
data class XtreamVodStreamDto(
    @SerialName("stream_id") val streamId: Int = 0,
    val name: String = "",
    @SerialName("stream_icon") val streamIcon: String? = null,
    @SerialName("category_id") val categoryId: String? = null,
    val rating: String? = null,
    @SerialName("container_extension") val containerExtension: String? = null,
)
