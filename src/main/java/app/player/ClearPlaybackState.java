/*
 * Coroutine body that restarts playback of one channel. When the channel id is present, it clears
 * the shared error state and asks the player view model to play that id with the given Android
 * context. It then turns the loading flag on through PlayerScreenKt.setFlag and adds one to a
 * retry counter. invoke builds a fresh instance through create and runs invokeSuspend once with
 * Unit; the body has no suspension point, so each launch completes in a single pass.
 */
package app.player;

import android.content.Context;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class ClearPlaybackState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final String $channelId;
    public final Context $context;
    public final MutableState $errorState;
    public final MutableState $loadingState;
    public final MutableIntState $retryCount;
    public final PlayerViewModel $playerState;

    public ClearPlaybackState(String str, PlayerViewModel playerViewModel, Context context, MutableState mutableState, MutableState mutableState2, MutableIntState mutableIntState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$channelId = str;
        this.$playerState = playerViewModel;
        this.$context = context;
        this.$errorState = mutableState;
        this.$loadingState = mutableState2;
        this.$retryCount = mutableIntState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies all six captured values into a new instance bound to the given continuation; the
        // scope argument is not kept.
        return new ClearPlaybackState(this.$channelId, this.$playerState, this.$context, this.$errorState, this.$loadingState, this.$retryCount, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearPlaybackState) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String str = this.$channelId;
        // A null channel id ends the run straight away, leaving the error, loading and retry state
        // as they were.
        if (str == null) {
            return unit;
        }
        int i = PlayerScreenKt.zeroValue;
        this.$errorState.setValue(null);
        this.$playerState.play(this.$context, str);
        PlayerScreenKt.setFlag(this.$loadingState, true);
        MutableIntState mutableIntState = this.$retryCount;
        // Read-then-write increment, so a count of 2 becomes 3; it runs after play returns,
        // whatever play did.
        mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
        return unit;
    }
}
