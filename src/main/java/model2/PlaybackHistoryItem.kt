/*
 * Records one played entry with its MediaType, display text, image and stream URL and watchedAtMs;
 * the series fields are optional.
 */
package model2

data class PlaybackHistoryItem(
    val id: String,
    val type: MediaType,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val streamUrl: String,
    val watchedAtMs: Long,
    val seriesName: String? = null,
    val episodeLabel: String? = null,
    val seriesId: String? = null
)
