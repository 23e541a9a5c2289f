package ui.settings;

import androidx.compose.runtime.MutableState;

/**
 * Coroutine body that sets the flag state to false. It never suspends.
 */
public final class ResetFlagSuspend extends S3.i_2 implements b4.p {
    public final MutableState flagState;

    public ResetFlagSuspend(MutableState mutableState, Q3.c_2 continuation) {
        super(2, continuation);
        this.flagState = mutableState;
    }

    @Override
    public final Q3.c_2 create(Object obj, Q3.c_2 continuation) {
        return new ResetFlagSuspend(this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetFlagSuspend resetFlagSuspend = (ResetFlagSuspend) create((app.coroutine.A_2) obj, (Q3.c_2) obj2);
        M3.C_2 unit = M3.C_2.a;
        // The body's result is discarded. The caller always receives Unit.
        resetFlagSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final R3.a_2 coroutineSuspendState = R3.a_2.COROUTINE_SUSPENDED;
        G1.a_2.F(obj);
        int i = CategoryUiState.stable;
        // This write happens on whatever dispatcher launched the coroutine. Readers of the state
        // see false from then on.
        this.flagState.setValue(Boolean.FALSE);
        return M3.C_2.a;
    }
}
