/*
 * Coroutine body that writes one captured float into a MutableFloatState. create makes a fresh
 * instance with the same value and state for the given continuation, and invoke runs it at once.
 * With no suspension point, the write happens before invoke returns.
 */
package app.playback.subtitle;

import androidx.compose.runtime.MutableFloatState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class SetFloatStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The value is captured when the effect is built, so a run writes the value from that moment,
     * not a later one.
     */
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

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetFloatStateEffect setFloatStateEffect = (SetFloatStateEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        setFloatStateEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, and the state keeps its old value.
        ResultKt.throwOnFailure(obj);
        List subtitleColors = VideoPlayerKt.subtitleColors;
        this.$state.setFloatValue(this.$value);
        return Unit.INSTANCE;
    }
}
