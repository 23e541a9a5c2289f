/*
 * Renders an audio section and a subtitle section of buttons for an ExoPlayer, one button per
 * track in every group. Each button is labelled with the track's upper-cased language or a
 * numbered fallback, and the currently selected track is highlighted. Tapping a button rebuilds
 * player.trackSelectionParameters through buildUpon and then sets selectedTrackState to false. The
 * subtitle section adds a leading button that switches text tracks off.
 */
package app.player

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer

/** One track's label, in the accent colour when it is the selected one. */
@Composable
private fun ContentGroup(label: String, selected: Boolean) {
    Text(label, color = if (selected) accentColor else MaterialTheme.colorScheme.onSurface, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
}

/**
 * Both lists are used as given, so the caller decides which groups are audio and which are text.
 * Every action ends by setting selectedTrackState to false.
 */
@Composable
fun TrackSelectionContent(
    audioTracks: List<Tracks.Group>,
    subtitleTracks: List<Tracks.Group>,
    player: ExoPlayer,
    selectedTrackState: MutableState<Boolean>
) {
    Column {
        // AUDIO
        Text("Audio", color = MaterialTheme.colorScheme.primary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(4.dp))
        if (audioTracks.isNotEmpty()) {
            audioTracks.forEach { audioGroup ->
                for (i in 0 until audioGroup.length) {
                    val format = audioGroup.getTrackFormat(i)
                    val language = format.language?.uppercase() ?: "Pista ${i+1}"
                    val isSelected = audioGroup.isTrackSelected(i)
                    // Keyed on the group and index, so the same action instance is reused across
                    // recompositions until either of them changes.
                    val selectAudioAction = remember(player, audioGroup, i) {
                        {
                            // setOverrideForType replaces any existing override of the same track
                            // type, so choosing one audio track displaces the previous audio
                            // choice.
                            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().setOverrideForType(TrackSelectionOverride(audioGroup.mediaTrackGroup, i)).build()
                            selectedTrackState.value = false
                        }
                    }
                    TextButton(onClick = selectAudioAction, modifier = Modifier.fillMaxWidth()) {
                        ContentGroup(language, isSelected)
                    }
                }
            }
        } else {
            Text("Sin pistas de audio disponibles.", fontSize = 13.sp)
        }

        Spacer(modifier = Modifier.height(8.dp))
        // SUBTÍTULOS
        Text("Subtítulos", color = MaterialTheme.colorScheme.primary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(4.dp))

        // An empty list shows only this notice, with no off button.
        if (subtitleTracks.isEmpty()) {
            Text("Este stream no incluye subtítulos.", fontSize = 13.sp)
        } else {
            // Keyed on player alone, because this action uses no group or index.
            val disableSubtitlesAction = remember(player) {
                {
                    // Text overrides and the preferred text language are cleared along with
                    // disabling the type, so no earlier subtitle choice stays stored in the
                    // parameters.
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().clearOverridesOfType(C.TRACK_TYPE_TEXT).setPreferredTextLanguage(null).setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build()
                    selectedTrackState.value = false
                }
            }
            TextButton(onClick = disableSubtitlesAction, modifier = Modifier.fillMaxWidth()) {
                DeactivateButtonContent()
            }
            subtitleTracks.forEach { subGroup ->
                for (i in 0 until subGroup.length) {
                    val format = subGroup.getTrackFormat(i)
                    val language = format.language?.uppercase() ?: "Sub ${i+1}"
                    val isSelected = subGroup.isTrackSelected(i)
                    val selectSubtitleAction = remember(player, subGroup, i) {
                        {
                            // The text type is re-enabled in the same build, because a type left
                            // disabled by the off button would not be selected even with an
                            // override set.
                            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false).setOverrideForType(TrackSelectionOverride(subGroup.mediaTrackGroup, i)).build()
                            selectedTrackState.value = false
                        }
                    }
                    TextButton(onClick = selectSubtitleAction, modifier = Modifier.fillMaxWidth()) {
                        ContentGroup(language, isSelected)
                    }
                }
            }
        }
    }
}
