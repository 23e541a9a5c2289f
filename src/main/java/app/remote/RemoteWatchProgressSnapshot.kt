/*
 * Serializable watch-progress snapshot with optional movie and series entries, an item list and a
 * movie_first flag; absent keys decode to null, empty or true.
 */
package app.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteWatchProgressSnapshot(
    val movie: RemoteWatchProgressData? = null,
    val series: RemoteWatchProgressData? = null,
    val items: List<RemoteWatchProgressData> = emptyList(),
    @SerialName("movie_first") val movieFirst: Boolean = true,
)
