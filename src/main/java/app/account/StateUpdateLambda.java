/*
 * A four-argument suspend function whose kind decides how invoke assigns the three flow values to
 * state, items and channels, and what invokeSuspend builds from them. Kind 0 and any kind other
 * than 1 take a UI state, a hidden-id set and a list. They return the state unchanged, or a copy
 * whose categories are filtered and re-sorted. Kind 1 takes three lists and ranks each against the
 * query held in source. invoke always makes a new instance and runs invokeSuspend at once, which
 * never suspends.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import model2.MovieCategory;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Lambda que combina estados: quita las categorías ocultas de películas o series, o arma los resultados de búsqueda.
 */
public final class StateUpdateLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * 0 selects movies, 1 selects search, and any other value selects series. invoke passes 2 on
     * for that last case.
     */
    public final int kind;
    /**
     * Holds a MovieBrowseViewModel, a query String or a SearchViewModel2, depending on kind.
     * invoke casts it to that type, so a mismatch throws ClassCastException.
     */
    public final Object source;
    public Collection items;
    public List channels;
    /**
     * Holds the movies or series UI state for kinds 0 and 2, but a list for kind 1.
     */
    public Object state;

    public StateUpdateLambda(Object from, Continuation continuation, int i) {
        super(4, continuation);
        this.kind = i;
        this.source = from;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                StateUpdateLambda moviesUiState = new StateUpdateLambda((MovieBrowseViewModel) this.source, (Continuation) obj4, 0);
                moviesUiState.state = (MoviesUiState) obj;
                moviesUiState.items = (Set) obj2;
                moviesUiState.channels = (List) obj3;
                return moviesUiState.invokeSuspend(Unit.INSTANCE);
            case 1:
                StateUpdateLambda stateUpdateLambda = new StateUpdateLambda((String) this.source, (Continuation) obj4, 1);
                // For search, the first value is ranked by CHANNEL_NAME, the second by
                // CATEGORY_NAME and the third by PROGRAM_NAME.
                stateUpdateLambda.channels = (List) obj;
                stateUpdateLambda.state = (List) obj2;
                stateUpdateLambda.items = (List) obj3;
                return stateUpdateLambda.invokeSuspend(Unit.INSTANCE);
            default:
                StateUpdateLambda seriesUiState = new StateUpdateLambda((SearchViewModel2) this.source, (Continuation) obj4, 2);
                seriesUiState.state = (SeriesUiState) obj;
                seriesUiState.items = (Set) obj2;
                seriesUiState.channels = (List) obj3;
                return seriesUiState.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final MoviesUiState moviesUiState = (MoviesUiState) this.state;
                final Set categoriesHiddenIds = (Set) this.items;
                final List liveChannels = this.channels;
                MoviesUiState copy = moviesUiState;
                // Only a settled state is filtered. While the state is loading or has an error, it
                // passes through unchanged, hidden categories included.
                if (!moviesUiState.isLoading && moviesUiState.error == null) {
                    Iterable iterable = moviesUiState.categories;
                    final List list = new ArrayList();
                    for (Object next : iterable) {
                        // A category is dropped when its id is in the hidden set. For example,
                        // categories a, b, c with hidden {b} leave a and c before sorting.
                        if (!categoriesHiddenIds.contains(((MovieCategory) next).categoryId)) {
                            list.add(next);
                        }
                    }
                    // sortCategories receives only the surviving categories and orders them
                    // against the third flow's list.
                    copy = MoviesUiState.copy(moviesUiState, false, false, false, (String) null, MovieBrowseViewModel.sortCategories(list, liveChannels), (List) null, (List) null, 111);
                }
                return copy;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final List list2 = this.channels;
                final List list3 = (List) this.state;
                final List list4 = (List) this.items;
                // The same query is applied to all three lists.
                final String searchQuery = (String) this.source;
                final List search = SearchRanker.rankBy(list2, searchQuery, SearchField.CHANNEL_NAME);
                final List searchQuery2 = SearchRanker.rankBy(list3, searchQuery, SearchField.CATEGORY_NAME);
                final List searchQuery3 = SearchRanker.rankBy(list4, searchQuery, SearchField.PROGRAM_NAME);
                // The second and third rankings fill the movies and series slots of SearchResults.
                return new SearchResults(search, searchQuery2, searchQuery3);
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final SeriesUiState seriesUiState = (SeriesUiState) this.state;
                final Set categoriesHiddenIds2 = (Set) this.items;
                final List topCategories = this.channels;
                SeriesUiState copy2 = seriesUiState;
                // Same rule as kind 0, but the survivors are ordered with
                // SearchViewModel2.sortByKeyOrder against the third flow's list.
                if (!seriesUiState.isLoading && seriesUiState.error == null) {
                    Iterable iterable2 = seriesUiState.categories;
                    final List list6 = new ArrayList();
                    for (Object next3 : iterable2) {
                        if (!categoriesHiddenIds2.contains(((MovieCategory) next3).categoryId)) {
                            list6.add(next3);
                        }
                    }
                    copy2 = SeriesUiState.copy(seriesUiState, false, false, false, (String) null, SearchViewModel2.sortByKeyOrder(list6, topCategories), (List) null, (List) null, 111);
                }
                return copy2;
            }
        }
    }
}
