/*
 * Restarts the stream by passing the captured context, URL, view model and state holders to
 * PlayerScreenKt.restartStream. Unlike PlayerActionLambda, it leaves the error flag alone, so
 * callers choose this runner when no error should be shown. Both values of classId run the same
 * call.
 */
package app.player;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerActionRunner implements Function0 {
    /**
     * These holders are passed by reference, so restartStream can update the error, key, restart
     * and reconnect state that the screen reads.
     */
    public final MutableState $errorState;
    public final MutableIntState $playerKey$delegate;
    public final Context $context;
    public final MutableIntState $reconnectAttempts$delegate;
    public final PlayerViewModel $playerViewModel;
    public final MutableState $restartedOnce$delegate;
    public final String $videoUrl;
    public final int classId;

    public PlayerActionRunner(Context context, String videoUrl, MutableState errorState, PlayerViewModel playerViewModel, MutableIntState playerKeyState, MutableState restartedOnceState, MutableIntState reconnectAttemptsState, int classId) {
        this.classId = classId;
        this.$context = context;
        this.$videoUrl = videoUrl;
        this.$errorState = errorState;
        this.$playerViewModel = playerViewModel;
        this.$playerKey$delegate = playerKeyState;
        this.$restartedOnce$delegate = restartedOnceState;
        this.$reconnectAttempts$delegate = reconnectAttemptsState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The argument order must match restartStream's parameters. The two
                // MutableIntState and two MutableState arguments have matching types, so a swap
                // would compile but change which state gets updated.
                PlayerScreenKt.restartStream(this.$context, this.$videoUrl, this.$errorState, this.$playerViewModel, this.$playerKey$delegate, this.$restartedOnce$delegate, this.$reconnectAttempts$delegate);
                return Unit.INSTANCE;
            default:
                PlayerScreenKt.restartStream(this.$context, this.$videoUrl, this.$errorState, this.$playerViewModel, this.$playerKey$delegate, this.$restartedOnce$delegate, this.$reconnectAttempts$delegate);
                return Unit.INSTANCE;
        }
    }
}
