package model2

/**
 * A trailer of a movie, with its YouTube key and thumbnail.
 */
data class TmdbVideo(
    val id: String,
    val key: String,
    val name: String,
    val thumbnailUrl: String,
)
