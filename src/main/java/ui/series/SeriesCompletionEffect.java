/*
 * Keeps a series' completed mark in line with whether all its episodes are done, as a coroutine
 * body that runs once per launch. It reads the detail UI state first and does nothing while the
 * detail is null. Otherwise it looks up the series id in the store's completed set and either
 * marks it, unmarks it or leaves it alone, telling the progress tracker after each store change.
 * Each decision is printed to standard output.
 */
package ui.series;

import app.account.SeriesDetailUiState;
import app.library.FavoriteSeriesStore;
import app.library.ItemState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import model2.Series;
import kotlin.ResultKt;

import androidx.compose.runtime.State;

import java.io.PrintStream;
import java.util.Set;

public final class SeriesCompletionEffect extends SuspendLambda implements Function2 {
    /**
     * Captured when the effect is built, so a later change only takes effect on a new launch.
     */
    public final boolean $allEpisodesCompleted;
    public final FavoriteSeriesStore $completionStore;
    public final ItemState $progressTracker;
    public final Series $series;
    public final Series $seriesInfo;
    public final State<SeriesDetailUiState> $uiState;

    public SeriesCompletionEffect(FavoriteSeriesStore favoriteSeriesStore, boolean allEpisodesCompleted, Series series, ItemState itemState, Series seriesInfo, State<SeriesDetailUiState> state, Continuation continuation) {
        super(2, continuation);
        this.$completionStore = favoriteSeriesStore;
        this.$allEpisodesCompleted = allEpisodesCompleted;
        this.$series = series;
        this.$progressTracker = itemState;
        this.$seriesInfo = seriesInfo;
        this.$uiState = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Series series = this.$seriesInfo;
        State<SeriesDetailUiState> state = this.$uiState;
        return new SeriesCompletionEffect(this.$completionStore, this.$allEpisodesCompleted, this.$series, this.$progressTracker, series, state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SeriesCompletionEffect seriesCompletionEffect = (SeriesCompletionEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        seriesCompletionEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int initialIndex = SeriesDetailComponents.InitialIndex;
        // With no detail loaded, the effect logs and returns before reading or changing the store.
        if (this.$uiState.getValue().detail == null) {
            System.out.println((Object) "RadioVision [DetailScreen] LaunchedEffect: uiState.detail is null, skipping");
            return Unit.INSTANCE;
        }
        FavoriteSeriesStore favoriteSeriesStore = this.$completionStore;
        Set<String> value = favoriteSeriesStore.completedSeriesIds().getValue();
        String id = this.$series.id;
        // A snapshot of the completed set, taken once; it decides only the unmark branch.
        boolean isAlreadyCompleted = value.contains(id);
        String message = "RadioVision [DetailScreen] LaunchedEffect triggered. allEpisodesCompleted: " + this.$allEpisodesCompleted
                + ", isAlreadyCompleted: " + isAlreadyCompleted;
        PrintStream printStream = System.out;
        printStream.println((Object) message);
        // Worked cases: all done marks the id whether or not it is already marked. Not all done
        // and already marked unmarks it. Not all done and not marked changes nothing.
        if (this.$allEpisodesCompleted) {
            printStream.println((Object) ("RadioVision [DetailScreen] LaunchedEffect: Calling markCompleted for series.id: " + id));
            // The store gets the id from series, while the tracker receives the whole seriesInfo
            // object; these are two separate fields.
            favoriteSeriesStore.markCompleted(id);
            this.$progressTracker.onSeriesCompleted(this.$seriesInfo);
        } else if (isAlreadyCompleted) {
            printStream.println((Object) ("RadioVision [DetailScreen] LaunchedEffect: Calling unmarkCompleted for series.id: " + id));
            favoriteSeriesStore.unmarkCompleted(id);
            // Unmarking passes only the id string to the tracker, unlike the completed path.
            this.$progressTracker.onSeriesUncompleted(id);
        }
        return Unit.INSTANCE;
    }
}
