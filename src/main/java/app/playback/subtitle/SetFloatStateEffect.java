package app.playback.subtitle;

import androidx.compose.runtime.MutableFloatState;

import app.coroutine.CoroutineScope;
import common.Unit;
import result.CompatUtils;
import continuation.Continuation;
import coroutine.CoroutineSuspendState;
import functions.ComposableFunction2;
import suspendlambda.SuspendLambda;

import java.util.List;

/**
 * Effect that stores value into state once per launch, so the write happens inside the effect
 * rather than during composition.
 */
public final class SetFloatStateEffect extends SuspendLambda implements ComposableFunction2 {

    public final float $value;
    public final MutableFloatState $state;

    public SetFloatStateEffect(float f, MutableFloatState mutableFloatState, Continuation continuation) {
        super(2, continuation);
        this.$value = f;
        this.$state = mutableFloatState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFloatStateEffect(this.$value, this.$state, continuation);
    }

    /**
     * Runs the body right away on a fresh copy. Nothing suspends, so the write is done before
     * invoke returns.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        SetFloatStateEffect setFloatStateEffect = (SetFloatStateEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        setFloatStateEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendState coroutineSuspendState = CoroutineSuspendState.COROUTINE_SUSPENDED;
        CompatUtils.throwIfFailure(obj);
        List subtitleColors = VideoPlayerKt.subtitleColors;
        this.$state.setFloatValue(this.$value);
        return Unit.INSTANCE;
    }
}
