package ui.settings;

import common.Unit;
import coroutine.CoroutineSuspendState;
import app.coroutine.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposableFunction2;
import result.CompatUtils;
import app.account.AccountViewModel;

/**
 * Coroutine body that loads the account status once per launch. It holds no state besides the view
 * model.
 */
public final class RefreshOnStartTask extends SuspendLambda implements ComposableFunction2 {
    public final AccountViewModel accountViewModel;

    public RefreshOnStartTask(AccountViewModel accountViewModel, Continuation continuation) {
        super(2, continuation);
        this.accountViewModel = accountViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance per start, so each launch has its own continuation.
        return new RefreshOnStartTask(accountViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshOnStartTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendState suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before any work runs.
        CompatUtils.throwIfFailure(obj);
        // There is no suspension point, so this call completes in the first step.
        accountViewModel.loadAccountStatus();
        return Unit.INSTANCE;
    }
}
