/*
 * Undoes or performs the removal of a saved movie or series, run as a no-argument callback. Mode
 * picks the branch: 0 handles one movie, any other value handles a series and its episodes. The
 * enabled flag picks the direction: true restores, false removes. The Object fields change meaning
 * with the mode and are cast on each call. A removal also updates the shared ProgressViewModel,
 * either through removeMovie or by rebuilding its history and favorites state.
 */
package movies;

import app.account.MovieDetailUiState;
import app.account.ProgressViewModel;
import app.library.FavoriteSeriesStore;
import app.library.ItemState;
import app.library.MovieProgressStore2;
import app.library.SeriesRepository;
import app.library.WatchProgressRepository;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import java.util.Iterator;
import java.util.List;

import model2.Episode;
import model2.Movie;
import model2.MovieDetail;
import model2.Series;

public final class ActionRunnable implements Function0 {
    public final Object items;
    public final Object liveState;
    public final ProgressViewModel store;
    public final Object target;
    public final Object state;
    /**
     * 0 selects the movie branch and any other value the series branch; it fixes which types
     * items, state, target and liveState must hold.
     */
    public final int mode;
    /**
     * True restores the item into its stores; false removes it and refreshes the view-model state.
     */
    public final boolean enabled;

    public ActionRunnable(boolean enabled, Object items, Object state, Object target, ProgressViewModel store, Object liveState, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.items = items;
        this.state = state;
        this.target = target;
        this.store = store;
        this.liveState = liveState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String overview = null;
        ProgressViewModel store = this.store;
        Object state = this.state;
        boolean enabled = this.enabled;
        Object liveState = this.liveState;
        Object items = this.items;
        Object target = this.target;
        switch (this.mode) {
            // Here items must be a MovieProgressStore2, state a Movie, target an ItemState and
            // liveState a State holding a MovieDetailUiState; any other type throws
            // ClassCastException at the casts below.
            case 0: {
                MovieProgressStore2 library = (MovieProgressStore2) items;
                Movie movie = (Movie) state;
                String movieId = movie.id;
                ItemState itemState = (ItemState) target;
                if (enabled) {
                    library.restore(movieId);
                    itemState.restore(movieId);
                } else {
                    library.remove(movieId);
                    int zeroFlag = MovieDetailScreenKt.zeroFlag;
                    MovieDetail detail = ((MovieDetailUiState) ((State) liveState).getValue()).detail;
                    // The overview argument comes from the detail currently held in liveState, or
                    // is null when no detail has loaded yet.
                    itemState.update(Movie.copy$default(movie, null, null, null, detail != null ? detail.overview : overview, 2047));
                    // The view model is told last, after both local stores already reflect the
                    // removal.
                    store.removeMovie(movieId);
                }
                return unit;
            }
            // Here target must be a Series, liveState a FavoriteSeriesStore, state a
            // SeriesRepository and items an Iterable of Episode.
            default: {
                Series series = (Series) target;
                FavoriteSeriesStore episodeStore = (FavoriteSeriesStore) liveState;
                SeriesRepository seriesRepository = (SeriesRepository) state;
                String seriesId = series.id;
                if (enabled) {
                    // Episodes are restored before the series; with an empty items list only the
                    // series itself is restored.
                    Iterator iterator = ((Iterable) items).iterator();
                    while (iterator.hasNext()) {
                        episodeStore.restore(((Episode) iterator.next()).id);
                    }
                    seriesRepository.restore(seriesId);
                } else {
                    Iterator iterator = ((Iterable) items).iterator();
                    while (iterator.hasNext()) {
                        episodeStore.remove(((Episode) iterator.next()).id);
                    }
                    seriesRepository.remove(seriesId);
                    WatchProgressRepository watchProgressRepository = store.watchProgressRepository;
                    // The reset runs before loadAll, so the list pushed to favoritesState is read
                    // after the reset; historyState is cleared to null in between.
                    watchProgressRepository.reset();
                    store.historyState.setValue(null);
                    List list = watchProgressRepository.loadAll();
                    kotlinx.coroutines.flow.MutableStateFlow favoritesState = store.favoritesState;
                    favoritesState.setValue(list);
                }
                return unit;
            }
        }
    }
}
