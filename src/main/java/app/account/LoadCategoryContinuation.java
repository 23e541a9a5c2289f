/*
 * Holds the saved state of MoviesViewModel.loadCategory across suspension. On resumption it
 * records the result, flags resultFlags and re-enters loadCategory with itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCategoryContinuation extends ContinuationImpl {
    public String categoryId;
    public boolean flag;
    public int index;
    public MoviesViewModel savedOwner;
    public final MoviesViewModel owner;
    public Object result;
    public int resultFlags;

    public LoadCategoryContinuation(MoviesViewModel moviesViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = moviesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marca la reanudación para continuar desde el estado guardado
        this.resultFlags |= Integer.MIN_VALUE;
        // The owner is passed first because loadCategory is static, and the remaining values are
        // fixed at zero, null, zero and false.
        return MoviesViewModel.loadCategory(this.owner, 0, null, 0, false, this);
    }
}
