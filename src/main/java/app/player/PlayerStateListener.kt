/*
 * Mirrors player events into the view model: playing state into canPlay, buffering or idle into
 * canSeek, and a rewind plus prepare on end. Each error increments the retry counter and launches
 * a delayed restart in the view model scope.
 */
package app.player

import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlinx.coroutines.launch

class PlayerStateListener(
    private val holder: PlayerViewModel
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        this.holder.canPlay.value = isPlaying
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // canSeek is false when READY or ENDED.
        this.holder.canSeek.value = playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_IDLE
        // Loops back to the start; play-when-ready is left unchanged, so playback resumes only if
        // it was still set.
        if (playbackState == Player.STATE_ENDED) {
            this.holder.playerState?.seekTo(0L)
            this.holder.playerState?.prepare()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val viewModel = this.holder
        viewModel.retryCount.intValue = viewModel.retryCount.intValue + 1
        viewModel.viewModelScope.launch { DelayedPlayStarter(viewModel).run() }
    }
}
