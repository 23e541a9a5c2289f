/*
 * Coroutine body that asks the PageViewModel to load the page for one Series. It never suspends:
 * invokeSuspend rethrows a failed incoming result, then calls loadPage and returns Unit.
 */
package ui.series;

import app.account.PageViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model2.Series;

public final class SeasonSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PageViewModel seriesViewModel;
    public final Series item;

    /**
     * Arity 2 tells SuspendLambda that the lambda takes two arguments, here a scope and a
     * continuation.
     */
    public SeasonSelectCoroutine(PageViewModel seriesViewModel, Series series, Continuation continuation) {
        super(2, continuation);
        this.seriesViewModel = seriesViewModel;
        this.item = series;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new SeasonSelectCoroutine(this.seriesViewModel, this.item, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke creates a new instance and runs its body once. A first argument that is not
        // a CoroutineScope fails the cast with ClassCastException.
        SeasonSelectCoroutine seasonSelectCoroutine = (SeasonSelectCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        seasonSelectCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result from resumption is rethrown before loadPage is reached.
        kotlin.ResultKt.throwOnFailure(result);
        this.seriesViewModel.loadPage(this.item);
        return Unit.INSTANCE;
    }
}
