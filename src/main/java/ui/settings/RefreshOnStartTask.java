/*
 * Runs a coroutine body that asks the account view model to load the account status. invoke builds
 * a fresh copy bound to the given continuation and runs it at once, and the body finishes without
 * suspending.
 */
package ui.settings;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.account.AccountViewModel;

public final class RefreshOnStartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carried into each copy made by create, so every run targets the same view model.
     */
    public final AccountViewModel accountViewModel;

    public RefreshOnStartTask(AccountViewModel accountViewModel, Continuation continuation) {
        // An arity of 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.accountViewModel = accountViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshOnStartTask(accountViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation; anything else
        // fails the cast.
        return ((RefreshOnStartTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        accountViewModel.loadAccountStatus();
        return Unit.INSTANCE;
    }
}
