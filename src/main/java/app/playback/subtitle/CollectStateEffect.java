/*
 * Coroutine body that reads a Boolean from a Compose state once and passes it to a callback.
 * create copies the captured state and callback into a fresh instance bound to the given
 * continuation. invoke builds that instance and runs invokeSuspend at once, which finishes without
 * suspending.
 */
package app.playback.subtitle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class CollectStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;

    public final MutableState $state;

    /**
     * The arity 2 given to the superclass matches the scope and continuation that invoke receives.
     */
    public CollectStateEffect(MutableState mutableState, Function1 valueCallback, Continuation continuation) {
        super(2, continuation);
        this.$callback = valueCallback;
        this.$state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 valueCallback = this.$callback;
        return new CollectStateEffect(this.$state, valueCallback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CollectStateEffect collectStateEffect = (CollectStateEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        collectStateEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before the state is read.
        ResultKt.throwOnFailure(obj);
        State state = this.$state;
        List subtitleColors = VideoPlayerKt.subtitleColors;
        // A null or non-Boolean state value throws here, so the callback is not reached in that
        // case.
        Boolean bool = (Boolean) state.getValue();
        bool.booleanValue();
        this.$callback.invoke(bool);
        return Unit.INSTANCE;
    }
}
