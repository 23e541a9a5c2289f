/*
 * Lazy list item that shows a full-width text button. Its click runs DisableSubtitlesAction on the
 * given player and state, and the shared settings icon lambda is its content.
 */
package app.playback.subtitle

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import androidx.compose.runtime.MutableState

class TextButtonItem(
    @JvmField val player: ExoPlayer,
    @JvmField val state: MutableState<*>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The action is keyed on player only, so it is rebuilt when the player changes but not
        // when state does.
        TextButton(
            onClick = remember(player) { DisableSubtitlesAction(player, state, 0) },
            modifier = Modifier.fillMaxWidth(),
            content = VideoPlayerComposables.settingsIconLambda
        )
    }
}
