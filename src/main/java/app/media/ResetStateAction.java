/*
 * A no-argument callback holding a PlayerController and one MutableState; whatever its mode, it
 * calls MediaStateUtils.clearPlayback with those two and returns Unit.
 */
package app.media;

import androidx.compose.runtime.MutableState;

import app.player.PlayerController;

public final class ResetStateAction implements kotlin.jvm.functions.Function0 {
    public final PlayerController owner;
    public final MutableState state;
    public final int mode;

    public ResetStateAction(PlayerController owner, MutableState state, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every branch runs the same call, so any mode value, including out-of-range ones, gives
        // the same result.
        switch (mode) {
            case 0:
                MediaStateUtils.clearPlayback(this.owner, this.state);
                return kotlin.Unit.INSTANCE;
            case 1:
                MediaStateUtils.clearPlayback(this.owner, this.state);
                return kotlin.Unit.INSTANCE;
            default:
                MediaStateUtils.clearPlayback(this.owner, this.state);
                return kotlin.Unit.INSTANCE;
        }
    }
}
