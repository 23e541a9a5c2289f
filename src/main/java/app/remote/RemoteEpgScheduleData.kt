/*
 * Pairs one channel with one guide entry; both fields are required.
 */
package app.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoteEpgScheduleData(
    val channel: RemoteChannelData,
    val entry: RemoteEpgEntryData,
)
