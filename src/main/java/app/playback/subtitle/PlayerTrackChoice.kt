/*
 * A selectable Media3 track, located by its group and its index in that group.
 */
package app.playback.subtitle

import androidx.media3.common.Tracks

data class PlayerTrackChoice(
    val id: String,
    val label: String,
    val selected: Boolean,
    val group: Tracks.Group,
    val trackIndex: Int,
)
