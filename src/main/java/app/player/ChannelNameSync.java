/*
 * Coroutine that copies the given channel's `id` into a string state, or null when there is no
 * channel. It runs once and returns without suspending, and `create` ignores its scope argument
 * and just rebuilds the instance with the same channel and state.
 */
package app.player;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import model2.Channel;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChannelNameSync extends SuspendLambda implements Function2 {
    public final Channel $channel;
    /**
     * Backing state for the current channel; it receives the channel's `id` field, not a display
     * name.
     */
    public final MutableState<String> $currentChannelName$delegate;

    public ChannelNameSync(Channel channel, MutableState<String> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$channel = channel;
        this.$currentChannelName$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChannelNameSync(this.$channel, this.$currentChannelName$delegate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ChannelNameSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Channel channel = this.$channel;
        // A null channel clears the state instead of leaving the previous value.
        String str = channel != null ? channel.id : null;
        // Reading the field makes sure EpgGridKt is initialised
        int initMarker = EpgGridKt.initMarker;
        // Writing a Compose state triggers recomposition of readers only when the new value
        // differs.
        this.$currentChannelName$delegate.setValue(str);
        return Unit.INSTANCE;
    }
}
