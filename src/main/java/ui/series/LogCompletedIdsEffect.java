package ui.series;

import common.Unit;
import coroutine.Continuation;
import coroutine.CoroutineSuspendState;
import coroutine.SuspendLambda;
import functions.ComposableFunction2;
import app.coroutine.CoroutineScope;
import result.CompatUtils;

import androidx.compose.runtime.State;

import java.io.PrintStream;
import java.util.Set;

/**
 * Prints the current completed series ids to standard output; printing is its only side effect.
 */
public final class LogCompletedIdsEffect extends SuspendLambda implements ComposableFunction2 {
    public final State<? extends Set<String>> $completedIds$delegate;

    public LogCompletedIdsEffect(State<? extends Set<String>> state, Continuation continuation) {
        super(2, continuation);
        this.$completedIds$delegate = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LogCompletedIdsEffect(this.$completedIds$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LogCompletedIdsEffect logCompletedIdsEffect = (LogCompletedIdsEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        logCompletedIdsEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
        CompatUtils.throwIfFailure(result);
        int initialIndex = SeriesScreenKt.defaultIndex;
        // The state is read when this runs, not when it was launched, so the log shows the newest
        // set. The set is printed with its toString form.
        String str = "RadioVision [SeriesScreen] completedSeriesIds updated: " + this.$completedIds$delegate.getValue();
        PrintStream printStream = System.out;
        printStream.println((Object) str);
        return Unit.INSTANCE;
    }
}
