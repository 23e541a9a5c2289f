/*
 * A coroutine body, run once per launch, that fires the auto-trigger callback when a boolean state
 * is true, the UI state says more categories can load, and no load is already running. Its inputs
 * are held as final fields; create copies them into a fresh instance, and the body runs to
 * completion in one pass without suspending.
 */
package ui.series;

import app.account.SeriesUiState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;

import androidx.compose.runtime.State;

public final class AutoTriggerEffect extends SuspendLambda implements Function2 {
    /**
     * Read on every run rather than captured as a plain value, so each launch sees the boolean as
     * it is at that moment.
     */
    public final State<Boolean> $firstVisibleItemIndex$delegate;
    public final Function0 $onAutoTrigger;
    public final SeriesUiState $uiState;

    public AutoTriggerEffect(SeriesUiState seriesUiState, Function0 onAutoTrigger, State<Boolean> state, Continuation continuation) {
        super(2, continuation);
        this.$uiState = seriesUiState;
        this.$onAutoTrigger = onAutoTrigger;
        this.$firstVisibleItemIndex$delegate = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Function0 onAutoTrigger = this.$onAutoTrigger;
        return new AutoTriggerEffect(this.$uiState, onAutoTrigger, this.$firstVisibleItemIndex$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create builds a new instance bound to the given continuation, and invokeSuspend then
        // runs on that copy rather than on this one. Its result is discarded and Unit is returned.
        AutoTriggerEffect autoTriggerEffect = (AutoTriggerEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        autoTriggerEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        State<Boolean> state = this.$firstVisibleItemIndex$delegate;
        int initialIndex = SeriesScreenKt.defaultIndex;
        // Worked case: state true, canLoadMoreCategories true and isLoadingMore false calls the
        // callback once. If isLoadingMore is true the call is skipped, so a second load is not
        // started while one is running.
        if (state.getValue().booleanValue() && this.$uiState.canLoadMoreCategories && !this.$uiState.isLoadingMore) {
            this.$onAutoTrigger.invoke();
        }
        return Unit.INSTANCE;
    }
}
