/*
 * Wraps a single ProgressViewModel.refreshProgress call as a two-argument suspend lambda. Create
 * copies the captured view model into a fresh instance bound to the given continuation. Invoke
 * runs that copy at once, with Unit as the resumed value.
 */
package app.ui.catalog;

import app.account.ProgressViewModel;

public final class SuspendActionLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ProgressViewModel owner;

    public SuspendActionLambda(ProgressViewModel progressViewModel, kotlin.coroutines.Continuation continuation) {
        // The 2 is the arity that Function2 requires.
        super(2, continuation);
        this.owner = progressViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SuspendActionLambda(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendActionLambda) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object suspendedMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows before any work. The body has
        // no suspension point, so it finishes in one step and returns Unit.
        kotlin.ResultKt.throwOnFailure(value);
        this.owner.refreshProgress();
        return kotlin.Unit.INSTANCE;
    }
}
