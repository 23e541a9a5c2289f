/*
 * Toggles playback on the view model's current player and counts every toggle in a shared int
 * state. Both values of classId run the same steps.
 */
package app.player;

import androidx.compose.runtime.MutableIntState;
import androidx.media3.common.Player;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayPauseToggleLambda implements Function0 {
    public final PlayerViewModel $playerViewModel;
    public final MutableIntState $restartedOnce$delegate;
    public final int classId;

    public PlayPauseToggleLambda(PlayerViewModel playerViewModel, MutableIntState mutableIntState, int i) {
        this.classId = i;
        this.$playerViewModel = playerViewModel;
        this.$restartedOnce$delegate = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // With no player the toggle does nothing, but the counter below is still bumped.
                Player player2 = this.$playerViewModel.getPlayerState();
                if (player2 != null) {
                    // Playback is set to the opposite of isPlaying, not of playWhenReady. For a
                    // Media3 player that is buffering, isPlaying is false, so a tap asks to play
                    // rather than pausing.
                    player2.setPlayWhenReady(!player2.isPlaying());
                }
                MutableIntState mutableIntState = this.$restartedOnce$delegate;
                // One is added on every call, so anything that reads this state sees each tap,
                // even taps that had no player to act on.
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                return Unit.INSTANCE;
            default:
                Player player3 = this.$playerViewModel.getPlayerState();
                if (player3 != null) {
                    player3.setPlayWhenReady(!player3.isPlaying());
                }
                MutableIntState mutableIntState2 = this.$restartedOnce$delegate;
                mutableIntState2.setIntValue(mutableIntState2.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
