/*
 * Holds the saved state of MovieBrowseViewModel.loadWithRetry. Resuming stores the result, flags
 * resultFlags and calls loadWithRetry again, passing itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryRefreshContinuation extends ContinuationImpl {
    public int savedCount;
    public int savedIndex;
    public MovieBrowseViewModel savedRepo;
    public final MovieBrowseViewModel repository;
    public Object result;
    public int resultFlags;

    public RepositoryRefreshContinuation(MovieBrowseViewModel movieBrowseViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = movieBrowseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marca la reanudación para continuar desde el estado guardado
        this.resultFlags |= Integer.MIN_VALUE;
        // The two numeric arguments are zero, and this object carries the resumption data.
        return this.repository.loadWithRetry(0, 0, this);
    }
}
