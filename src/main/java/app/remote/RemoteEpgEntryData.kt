/*
 * One guide entry tied to a channel by channel_id; all four snake_case keys must be present.
 */
package app.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteEpgEntryData(
    @SerialName("channel_id")
    val channelId: String,
    val title: String,
    @SerialName("start_timestamp")
    val startTimestamp: Long,
    @SerialName("stop_timestamp")
    val stopTimestamp: Long,
)
