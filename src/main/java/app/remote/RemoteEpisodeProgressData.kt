/*
 * Serializable episode progress; every field except episodeId may be absent and then takes its
 * default.
 */
package app.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoteEpisodeProgressData(
    val episodeId: String,
    val progressMs: Long = 0L,
    val durationMs: Long = 0L,
    val manuallyCompleted: Boolean = false
)
