/*
 * Prints the current set of completed series ids to standard output each time this coroutine body
 * runs. It reads the set through a Compose State at run time, copies that state into a new
 * instance in create, and finishes in one pass without suspending.
 */
package ui.series;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import androidx.compose.runtime.State;

import java.io.PrintStream;
import java.util.Set;

public final class LogCompletedIdsEffect extends SuspendLambda implements Function2 {
    /**
     * Held as the State rather than its value, so the printed set is the one current when the
     * effect runs, not when it was built.
     */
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
        // invoke ignores the incoming value, builds a copy through create and runs it at once.
        LogCompletedIdsEffect logCompletedIdsEffect = (LogCompletedIdsEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        logCompletedIdsEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int initialIndex = SeriesScreenKt.defaultIndex;
        // The set is turned into text by string concatenation, which uses the set's own toString.
        String str = "RadioVision [SeriesScreen] completedSeriesIds updated: " + this.$completedIds$delegate.getValue();
        PrintStream printStream = System.out;
        printStream.println((Object) str);
        return Unit.INSTANCE;
    }
}
