package app.playback.subtitle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.coroutine.CoroutineScope;
import common.Unit;
import result.CompatUtils;
import continuation.Continuation;
import coroutine.CoroutineSuspendState;
import functions.ComposableFunction2;
import functions.ValueCallback;
import suspendlambda.SuspendLambda;

import java.util.List;

/**
 * Effect that hands the current Boolean in state to callback, once per launch.
 */
public final class CollectStateEffect extends SuspendLambda implements ComposableFunction2 {
    public final ValueCallback $callback;

    public final MutableState $state;

    public CollectStateEffect(MutableState mutableState, ValueCallback valueCallback, Continuation continuation) {
        super(2, continuation);
        this.$callback = valueCallback;
        this.$state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ValueCallback valueCallback = this.$callback;
        return new CollectStateEffect(this.$state, valueCallback, continuation);
    }

    /**
     * Runs the body right away on a fresh copy and always returns Unit. The body never suspends,
     * so COROUTINE_SUSPENDED is never returned.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        CollectStateEffect collectStateEffect = (CollectStateEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        collectStateEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendState coroutineSuspendState = CoroutineSuspendState.COROUTINE_SUSPENDED;
        CompatUtils.throwIfFailure(obj);
        State state = this.$state;
        List subtitleColors = VideoPlayerKt.subtitleColors;
        // The stored value must be a non-null Boolean. Anything else throws before callback runs.
        Boolean bool = (Boolean) state.getValue();
        bool.booleanValue();
        this.$callback.invoke(bool);
        return Unit.INSTANCE;
    }
}
