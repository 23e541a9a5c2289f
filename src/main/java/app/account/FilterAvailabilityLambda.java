/*
 * Builds a WatchedContentUiState from four flow values. Movies are kept when they have a completed
 * progress entry and sorted by name, and series are kept when their id is in a given set and
 * sorted by name. invoke copies the arguments into a new instance and runs invokeSuspend, which
 * never suspends, and the loading flag of the result is always false.
 */
package app.account;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function5;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import model2.Movie;
import model2.MovieProgress;
import model2.Series;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FilterAvailabilityLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public Set availability;
    public List visibleIds;
    public List channels;
    public Map movies;

    public FilterAvailabilityLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // The first argument goes to visibleIds and is read as movies, the second goes to channels
        // and is read as series, the third is the progress map keyed by movie id, and the fourth
        // is the series-id set.
        FilterAvailabilityLambda continuation = new FilterAvailabilityLambda(5, (Continuation) obj5);
        continuation.visibleIds = (List) obj;
        continuation.channels = (List) obj2;
        continuation.movies = (Map) obj3;
        continuation.availability = (Set) obj4;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable movieList = this.visibleIds;
        Iterable seriesList = this.channels;
        Map map = this.movies;
        Set set = this.availability;
        // Películas con progreso completado
        final List completedMovies = new ArrayList();
        for (Object movie : movieList) {
            // A movie missing from the map, or whose progress is not completed, is left out. For
            // example, three movies with only one completed entry give a one-item list.
            MovieProgress movieProgress = (MovieProgress) map.get(((Movie) movie).getId());
            if (movieProgress != null && movieProgress.isCompleted()) {
                completedMovies.add(movie);
            }
        }
        // Kind 7 orders by movie name and kind 8 by series name, and sortedWith returns a new list
        // without touching its input.
        final List sortedMovies = CollectionsKt.sortedWith(completedMovies, new SortComparator(7));
        // Series cuyo id está en el conjunto
        final List matchingSeries = new ArrayList();
        for (Object series : seriesList) {
            if (set.contains(((Series) series).getId())) {
                matchingSeries.add(series);
            }
        }
        final List sortedSeries = CollectionsKt.sortedWith(matchingSeries, new SortComparator(8));
        // The third argument, false, sets the loading flag.
        return new WatchedContentUiState(sortedMovies, sortedSeries, false);
    }
}
