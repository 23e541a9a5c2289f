/*
 * Keeps the suspended state of SearchViewModel2.loadWithRetry. Resuming stores the result, flags
 * resultFlags and calls loadWithRetry again with this object.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadChannelsContinuation extends ContinuationImpl {
    public int savedCount;
    public int savedIndex;
    public SearchViewModel2 savedOwner;
    public final SearchViewModel2 owner;
    public Object result;
    public int resultFlags;

    public LoadChannelsContinuation(SearchViewModel2 searchViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marca la reanudación para continuar desde el estado guardado
        this.resultFlags |= Integer.MIN_VALUE;
        // Both numeric arguments are zero, and only the continuation carries the resumption state.
        return this.owner.loadWithRetry(0, 0, this);
    }
}
