/*
 * Shows the subtitle track list inside the settings panel, or a short Spanish notice when the
 * stream has no subtitle tracks. With tracks, a LazyColumn is filled by a ChannelListBuilder that
 * receives the tracks, the player and the shared selection state, so the selection is held outside
 * this class.
 */
package app.playback.subtitle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer

internal class SubtitleListContent(
    private val subtitleTracks: ArrayList<PlayerTrackChoice>,
    private val player: ExoPlayer,
    private val subtitleSelection: MutableState<PlayerTrackChoice?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An empty list shows only the notice, never an empty scrolling area.
        if (subtitleTracks.isEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Este stream no incluye subtítulos.",
                    fontSize = 13.sp,
                )
            }
        } else {
            // heightIn caps the list at 340 dp: a short list takes only the height it needs, and a
            // longer one scrolls inside that limit.
            LazyColumn(
                modifier = Modifier.heightIn(max = 340.dp),
                // The list content is rebuilt only when the player or the track list changes.
                content =
                    remember(player, subtitleTracks) {
                        // The key is the list instance, so adding tracks to the same ArrayList in
                        // place does not rebuild the content; a new list is needed for that.
                        ChannelListBuilder(
                            subtitleTracks,
                            player,
                            subtitleSelection,
                            0,
                        )
                    },
            )
        }
    }
}
