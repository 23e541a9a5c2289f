/*
 * Mirrors ExoPlayer events into two Compose states. isPlaying follows every change in the playing
 * state, and isLoading follows the playback state, with an extra clear when playback starts.
 */
package app.playback.subtitle;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

public final class PlayerStateListener implements Player.Listener {
    public final MutableState isLoading;
    public final MutableState isPlaying;

    public PlayerStateListener(MutableState isLoading, MutableState isPlaying) {
        this.isLoading = isLoading;
        this.isPlaying = isPlaying;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        this.isPlaying.setValue(Boolean.valueOf(isPlaying));
        // Starting to play clears the loading flag at once; stopping leaves the flag to
        // onPlaybackStateChanged.
        if (isPlaying) {
            this.isLoading.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Loading shows while idle or buffering and clears on ready or ended.
        this.isLoading.setValue(Boolean.valueOf(playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_IDLE));
    }
}
