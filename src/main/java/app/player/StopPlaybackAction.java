/*
 * Click action that halts an ExoPlayer by clearing play-when-ready and then stopping it; every
 * variant value does the same.
 */
package app.player;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class StopPlaybackAction implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final ExoPlayer $selectedNameVersion;

    public StopPlaybackAction(ExoPlayer player, int i) {
        this.variant = i;
        this.$selectedNameVersion = player;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Player player = this.$selectedNameVersion;
        switch (this.variant) {
            case 0:
            default:
                // playWhenReady is cleared before stop, so the player does not start playing on
                // its own if it is prepared again later.
                player.setPlayWhenReady(false);
                player.stop();
                return kotlin.Unit.INSTANCE;
        }
    }
}
