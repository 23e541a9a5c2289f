/*
 * Resume frame for w.N that stores the resumed value, sets label's top bit as Kotlin state
 * machines expect, and then re-enters w.N passing itself.
 */
package app.setup.provider;

import E0.w;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public SuspendCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return w.N(null, null, this);
    }
}
