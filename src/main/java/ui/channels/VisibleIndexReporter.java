package ui.channels;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import common.Unit;
import coroutine.CoroutineSuspendState;
import app.coroutine.CoroutineScope;
import functions.ComposableFunction2;
import functions.Function4;

import continuations.Continuation;
import lambdas.SuspendLambda;

import result.CompatUtils;

/**
 * Four-argument suspend lambda: scope, first visible item, last visible item, continuation. Each
 * call builds a new instance holding the two items.
 */
public final class VisibleIndexReporter extends SuspendLambda implements Function4
{
    public final boolean enabled;
    public final ComposableFunction2 onRangeChanged;
    public LazyListItemInfo firstVisible;
    public LazyListItemInfo lastVisible;


    public VisibleIndexReporter(boolean zEnabled, ComposableFunction2 onRangeChanged, Continuation continuation)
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
        CoroutineSuspendState coroutineSuspendState = CoroutineSuspendState.COROUTINE_SUSPENDED;
        CompatUtils.throwIfFailure(obj);
        LazyListItemInfo firstVisible = this.firstVisible;
        LazyListItemInfo lastVisible = this.lastVisible;
        // When disabled the items are never read, so they may be null; when enabled both must be
        // non-null. Items at index 3 and 10 give onRangeChanged(3, 10).
        if (this.enabled) {
            Integer boxed = new Integer(firstVisible.getIndex());
            Integer boxed2 = new Integer(lastVisible.getIndex());
            this.onRangeChanged.invoke(boxed, boxed2);
        }
        return Unit.INSTANCE;
    }
}
