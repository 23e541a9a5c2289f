/*
 * Describes one watch-progress entry in snake_case JSON. Decoding fails without id, type or title,
 * while absent URLs become empty strings, times become zero, and series fields become null.
 */
package app.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed here, not taken from this package, so it is what serialization reports,
 * for example as a polymorphic type tag.
 */
@Serializable
@SerialName("com.galvimex.radiovision.data.remote.RemoteWatchProgressData")
data class RemoteWatchProgressData(
    @SerialName("id") val id: String,
    @SerialName("type") val type: String,
    @SerialName("title") val title: String,
    @SerialName("poster_url") val posterUrl: String = "",
    @SerialName("stream_url") val streamUrl: String = "",
    @SerialName("progress_ms") val progressMs: Long = 0,
    @SerialName("duration_ms") val durationMs: Long = 0,
    @SerialName("series_name") val seriesName: String? = null,
    @SerialName("episode_label") val episodeLabel: String? = null,
    @SerialName("series_id") val seriesId: String? = null,
)
