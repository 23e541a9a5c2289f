/*
 * Holds the suspended state of MovieBrowseViewModel.loadCategories between suspension points. When
 * resumed, it stores the incoming result, sets the top bit of resultFlags and calls loadCategories
 * again with itself as the continuation.
 */
package app.account;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import model2.MovieCategory;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryFilterContinuation extends ContinuationImpl {
    public List channels;
    public MovieBrowseViewModel currentRepo;
    public boolean filtering;
    public Iterator iterator;
    public MovieCategory item;
    public int index;
    public Map byId;
    public final MovieBrowseViewModel repository;
    public MovieBrowseViewModel savedRepo;
    public Object result;
    public int resultFlags;

    public RepositoryFilterContinuation(MovieBrowseViewModel movieBrowseViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = movieBrowseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marca la reanudación para continuar desde el estado guardado
        this.resultFlags |= Integer.MIN_VALUE;
        // Only this continuation carries information; the other arguments are fixed at zero, false
        // and zero.
        return this.repository.loadCategories(0, false, 0, this);
    }
}
