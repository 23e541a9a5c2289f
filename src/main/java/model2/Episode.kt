/*
 * Describes an episode by number and text, with an optional thumbnail, duration in seconds, rating
 * and stream URL.
 */
package model2

data class Episode(
    val id: String,
    val number: Int,
    val title: String,
    val overview: String,
    val thumbnailUrl: String?,
    val durationSecs: Int,
    val rating: String,
    val streamUrl: String,
)
