/*
 * Runs one ExoPlayer transport command chosen by kind, then increments refreshCounter by one so
 * Compose code that reads the counter is invalidated. Kind 0 toggles playback, kind 1 seeks back
 * 10 s, and any other kind seeks back 30 s, never before position 0.
 */
package app.playback.subtitle;

import androidx.compose.runtime.MutableIntState;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerControlAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ExoPlayer player;
    /**
     * Incremented after every command whatever the kind; writing a new value invalidates Compose
     * readers of this state.
     */
    public final MutableIntState refreshCounter;

    public PlayerControlAction(ExoPlayer exoPlayer, MutableIntState mutableIntState, int kind) {
        this.kind = kind;
        this.player = exoPlayer;
        this.refreshCounter = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The toggle is based on isPlaying, not on the current playWhenReady. While
                // playWhenReady is true and the player is buffering, isPlaying is false, so this
                // sets true again rather than pausing.
                this.player.setPlayWhenReady(!this.player.isPlaying());
                this.refreshCounter.setIntValue(this.refreshCounter.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Example: at 7000 ms the target is -3000, which coerceAtLeast raises to 0; at
                // 25000 ms the target is 15000.
                this.player.seekTo(kotlin.ranges.RangesKt.coerceAtLeast(this.player.getCurrentPosition() - 10000L, 0L));
                this.refreshCounter.setIntValue(this.refreshCounter.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 lands here: at 45000 ms this seeks to 15000, and any
                // position under 30000 ms seeks to 0.
                this.player.seekTo(kotlin.ranges.RangesKt.coerceAtLeast(this.player.getCurrentPosition() - 30000L, 0L));
                this.refreshCounter.setIntValue(this.refreshCounter.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
