/*
 * Holds the suspended state of SearchViewModel2.loadCategories between suspension points. When
 * resumed, it stores the result, sets the top bit of resultFlags and calls loadCategories again,
 * passing itself.
 */
package app.account;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import model2.MovieCategory;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterMoviesContinuation extends ContinuationImpl {
    public Map byId;
    public List channels;
    public SearchViewModel2 currentOwner;
    public boolean filtering;
    public int index;
    public SearchViewModel2 savedOwner;
    public Iterator iterator;
    public MovieCategory item;
    public final SearchViewModel2 owner;
    public Object result;
    public int resultFlags;

    public FilterMoviesContinuation(SearchViewModel2 searchViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marca la reanudación para continuar desde el estado guardado
        this.resultFlags |= Integer.MIN_VALUE;
        // Only the continuation argument carries information; the other arguments are fixed at
        // zero, false and zero.
        return this.owner.loadCategories(0, false, 0, this);
    }
}
