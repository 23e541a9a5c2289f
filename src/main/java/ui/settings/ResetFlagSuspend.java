/*
 * Coroutine body that sets a boolean Compose state to false once and returns Unit. create makes a
 * new instance holding the same state for each run, and invoke runs that instance at once with
 * Unit.
 */
package ui.settings;

import androidx.compose.runtime.MutableState;

public final class ResetFlagSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The state object is shared with the composition that started the coroutine, so writing it
     * makes that composition recompose wherever the flag is read.
     */
    public final MutableState flagState;

    public ResetFlagSuspend(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.flagState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetFlagSuspend(this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetFlagSuspend resetFlagSuspend = (ResetFlagSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        resetFlagSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        int i = CategoryUiState.stable;
        // The write happens without any suspension point, so the flag is cleared as soon as the
        // coroutine starts running.
        this.flagState.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
