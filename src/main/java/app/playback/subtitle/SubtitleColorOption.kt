/*
 * Pairs a display label with a color held as an Int.
 */
package app.playback.subtitle

data class SubtitleColorOption(
    val label: String,
    val colorInt: Int,
)
