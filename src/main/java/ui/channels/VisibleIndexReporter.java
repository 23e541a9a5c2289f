/*
 * Four-argument suspend lambda that reports the indices of a first and a last LazyListItemInfo to
 * a Function2 callback when its enabled flag is true. invoke creates a fresh instance, stores the
 * two items in that instance's mutable fields and runs its body at once. The body reads those
 * fields, boxes both indices and calls the callback. The scope argument is not read, and nothing
 * suspends.
 */
package ui.channels;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class VisibleIndexReporter extends SuspendLambda implements Function4<Object, Object, Object, Object, Object>
{
    public final boolean enabled;
    public final Function2 onRangeChanged;
    /**
     * invoke sets this on the new instance just before invokeSuspend runs. The instance that
     * receives the invoke call never has these fields set.
     */
    public LazyListItemInfo firstVisible;
    public LazyListItemInfo lastVisible;


    public VisibleIndexReporter(boolean zEnabled, Function2 onRangeChanged, Continuation continuation)
    {
        super(4, continuation);
        this.enabled = zEnabled;
        this.onRangeChanged = onRangeChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4)
    {
        CoroutineScope sequence = (CoroutineScope) obj;
        LazyListItemInfo firstIdx = (LazyListItemInfo) obj2;
        LazyListItemInfo visibleItem = (LazyListItemInfo) obj3;
        Continuation local = (Continuation) obj4;
        VisibleIndexReporter reporter = new VisibleIndexReporter(this.enabled, this.onRangeChanged, local);
        reporter.firstVisible = firstIdx;
        reporter.lastVisible = visibleItem;
        Unit unit = Unit.INSTANCE;
        reporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LazyListItemInfo firstVisible = this.firstVisible;
        LazyListItemInfo lastVisible = this.lastVisible;
        // When enabled, both items must be non-null because getIndex is called on each. When
        // disabled, the items are not touched. For example, items at indices 3 and 9 produce
        // onRangeChanged(3, 9).
        if (this.enabled) {
            Integer boxed = new Integer(firstVisible.getIndex());
            Integer boxed2 = new Integer(lastVisible.getIndex());
            this.onRangeChanged.invoke(boxed, boxed2);
        }
        return Unit.INSTANCE;
    }
}
