/*
 * Restarts the stream and then raises the error flag. Every captured state holder and the URL are
 * handed to PlayerScreenKt.restartStream, and afterwards showError is set to true. Both values of
 * classId run the same steps.
 */
package app.player;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerActionLambda implements Function0 {
    /**
     * State holders are kept as holders, not values, so whatever restartStream writes into them
     * reaches the screen's state.
     */
    public final MutableState $errorState;
    public final MutableIntState $playerKey$delegate;
    public final MutableState $showError$delegate;
    public final Context $context;
    public final MutableIntState $reconnectAttempts$delegate;
    public final PlayerViewModel $playerViewModel;
    public final MutableState $restartedOnce$delegate;
    public final String $videoUrl;
    public final int classId;

    public PlayerActionLambda(Context context, String videoUrl, MutableState errorState, PlayerViewModel playerViewModel, MutableIntState playerKeyState, MutableState restartedOnceState, MutableIntState reconnectAttemptsState, MutableState showErrorState, int classId) {
        this.classId = classId;
        this.$context = context;
        this.$videoUrl = videoUrl;
        this.$errorState = errorState;
        this.$playerViewModel = playerViewModel;
        this.$playerKey$delegate = playerKeyState;
        this.$restartedOnce$delegate = restartedOnceState;
        this.$reconnectAttempts$delegate = reconnectAttemptsState;
        this.$showError$delegate = showErrorState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // restartStream receives the holders in a fixed order that must match its
                // parameter list. Swapping two MutableIntState arguments would still compile.
                PlayerScreenKt.restartStream(this.$context, this.$videoUrl, this.$errorState, this.$playerViewModel, this.$playerKey$delegate, this.$restartedOnce$delegate, this.$reconnectAttempts$delegate);
                // The flag is set only after restartStream returns; if that call throws, showError
                // keeps its old value.
                this.$showError$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                PlayerScreenKt.restartStream(this.$context, this.$videoUrl, this.$errorState, this.$playerViewModel, this.$playerKey$delegate, this.$restartedOnce$delegate, this.$reconnectAttempts$delegate);
                this.$showError$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
