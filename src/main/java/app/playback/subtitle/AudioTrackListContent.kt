/*
 * Shows the audio-track picker body. If there are no tracks it shows a single short message.
 * Otherwise it shows a height-capped lazy list, and the list's item content comes from a
 * ChannelListBuilder built from the tracks, the player, the shared selection state and the
 * constant 1.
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

class AudioTrackListContent(
    private val tracks: ArrayList<TrackChoice>,
    private val player: ExoPlayer,
    private val selection: MutableState<Any?>,
) {
    @Composable
    operator fun invoke() {
        if (tracks.isEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text("Sin pistas de audio disponibles.", fontSize = 13.sp)
            }
        } else {
            // The 340 dp cap makes a long track list scroll inside itself instead of growing the
            // panel.
            val listModifier = Modifier
                .heightIn(max = 340.dp)
            // The builder is rebuilt only when tracks or player compare unequal. Changing the
            // contents of the same ArrayList in place, or passing a different selection state,
            // keeps the cached builder.
            val listContent = remember(tracks, player) {
                ChannelListBuilder(tracks, player, selection, 1)
            }
            LazyColumn(
                modifier = listModifier,
                content = listContent,
            )
        }
    }
}
