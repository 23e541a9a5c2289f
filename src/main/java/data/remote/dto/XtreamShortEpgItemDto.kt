/*
 * Holds one programme-guide entry; every key is optional and defaults to an empty string or 0L
 * when absent.
 */
package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class XtreamShortEpgItemDto(
    val id: String = "",
    val title: String = "",
    @SerialName("channel_id")
    val channelId: String = "",
    @SerialName("start_timestamp")
    val startTimestamp: Long = 0L,
    @SerialName("stop_timestamp")
    val stopTimestamp: Long = 0L,
    val start: String = "",
    val end: String = ""
)
