/*
 * Skip-forward action. Kind 0 jumps 10 seconds and any other kind 30 seconds from the current
 * position, never past the limit held in position, and then increments seekCount by one.
 */
package app.playback.subtitle;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class SeekAction implements Function0 {

    public final ExoPlayer player;
    public final MutableLongState position;
    public final MutableIntState seekCount;
    public final int kind;

    public SeekAction(ExoPlayer exoPlayer, MutableLongState mutableLongState, MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.player = exoPlayer;
        this.position = mutableLongState;
        this.seekCount = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Player player = this.player;
                // For example, at 95000 ms with a limit of 100000 ms, the target of 105000 is
                // capped to 100000. If the limit is below the current position, the seek goes back
                // to the limit.
                player.seekTo(RangesKt.coerceAtMost(player.getCurrentPosition() + 10000, this.position.getLongValue()));
                // The counter rises on every call, including capped seeks.
                this.seekCount.setIntValue(this.seekCount.getIntValue() + 1);
                return Unit.INSTANCE;
            default:
                Player longSkipPlayer = this.player;
                longSkipPlayer.seekTo(RangesKt.coerceAtMost(longSkipPlayer.getCurrentPosition() + 30000, this.position.getLongValue()));
                this.seekCount.setIntValue(this.seekCount.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
