package app.ui.catalog;

import app.account.ProgressViewModel;

/**
 * Coroutine body that refreshes the owner's progress. The 2 passed to super matches the
 * two-argument invoke.
 */
public final class SuspendActionLambda extends S3.i_2 implements b4.p {
    public final ProgressViewModel owner;

    public SuspendActionLambda(ProgressViewModel progressViewModel, Q3.c_2 continuation) {
        super(2, continuation);
        this.owner = progressViewModel;
    }

    @Override
    public final Q3.c_2 create(Object value, Q3.c_2 completion) {
        // Each run gets a fresh instance bound to the same view model.
        return new SuspendActionLambda(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendActionLambda) create(scope, (Q3.c_2) continuation)).invokeSuspend(M3.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object suspendedMarker = R3.a_2.COROUTINE_SUSPENDED;
        G1.a_2.F(value);
        // No suspending call is made here, so the body always returns directly.
        this.owner.refreshProgress();
        return M3.C_2.a;
    }
}
