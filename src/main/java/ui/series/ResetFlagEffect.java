/*
 * Clears a boolean flag held in Compose state once the series UI state is no longer loading, as a
 * coroutine body that runs through in one pass. create copies the UI state and flag into a fresh
 * instance, and invoke runs that copy immediately.
 */
package ui.series;

import app.account.SeriesUiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

public final class ResetFlagEffect extends SuspendLambda implements Function2 {
    /**
     * This body only ever writes false to the flag; it never sets it to true.
     */
    public final MutableState<Boolean> $flag;
    public final SeriesUiState $uiState;

    public ResetFlagEffect(SeriesUiState seriesUiState, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$uiState = seriesUiState;
        this.$flag = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetFlagEffect(this.$uiState, this.$flag, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResetFlagEffect resetFlagEffect = (ResetFlagEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        resetFlagEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Worked case: isLoading true leaves the flag unchanged. isLoading false writes false,
        // even if the flag already holds false.
        if (!this.$uiState.isLoading) {
            int initialIndex = SeriesScreenKt.defaultIndex;
            this.$flag.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
