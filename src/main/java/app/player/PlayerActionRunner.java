package app.player;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Does the same restart as PlayerActionLambda but leaves any error-visibility flag untouched. Both
 * classId values make the same call.
 */
public final class PlayerActionRunner implements Function0 {
    public final MutableState $errorState;
    public final MutableIntState $playerKey$delegate;
    public final Context $context;
    public final MutableIntState $reconnectAttempts$delegate;
    public final PlayerViewModel $playerViewModel;
    public final MutableState $restartedOnce$delegate;
    public final String $videoUrl;
    public final int classId;

    /**
     * The argument order matches restartStream after the context and url. The first
     * MutableIntState is the player key and the second is the reconnect attempts.
     */
    public PlayerActionRunner(Context context, String str, MutableState mutableState, PlayerViewModel playerViewModel, MutableIntState mutableIntState, MutableState mutableState2, MutableIntState mutableIntState2, int i) {
        this.classId = i;
        this.$context = context;
        this.$videoUrl = str;
        this.$errorState = mutableState;
        this.$playerViewModel = playerViewModel;
        this.$playerKey$delegate = mutableIntState;
        this.$restartedOnce$delegate = mutableState2;
        this.$reconnectAttempts$delegate = mutableIntState2;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                PlayerScreenKt.restartStream(this.$context, this.$videoUrl, this.$errorState, this.$playerViewModel, this.$playerKey$delegate, this.$restartedOnce$delegate, this.$reconnectAttempts$delegate);
                return Unit.INSTANCE;
            default:
                PlayerScreenKt.restartStream(this.$context, this.$videoUrl, this.$errorState, this.$playerViewModel, this.$playerKey$delegate, this.$restartedOnce$delegate, this.$reconnectAttempts$delegate);
                return Unit.INSTANCE;
        }
    }
}
