package model2

/**
 * A continue-watching entry; positions are in milliseconds. Series fields are null for movies.
 */
data class ChannelEntry(
    val id: String,
    val type: ContentType,
    val title: String,
    val posterUrl: String,
    val streamUrl: String,
    val progressMs: Long,
    val durationMs: Long,
    val seriesName: String? = null,
    val episodeLabel: String? = null,
    val seriesId: String? = null,
)
