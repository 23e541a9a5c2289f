/*
 * Recompose callback that re-runs one of four screen-level composables with arguments captured at
 * construction each time Compose calls it with a Composer and a flags integer. Each constructor
 * fixes kind and stores its arguments in shared Object-typed fields, and invoke casts those fields
 * back to the types that constructor stored. Kind 0 rebuilds the movie category screen, 1 the
 * movie list, 2 a series category row and 3 the IPTV sources screen. Field names do not describe
 * what each kind stores, so a change to one constructor must be matched in its invoke branch or
 * the casts fail.
 */
package movies;

import app.account.AccountViewModel;
import app.account.GenresViewModel;
import app.account.MoviesUiState;
import app.account.ProgressViewModel;
import app.library.SeriesRepository;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import model2.MovieCategory;
import ui.series.SeriesScreenKt;
import ui.settings.IptvSourcesScreenKt;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ListLambda implements Function2 {
    /**
     * Selects the branch in invoke. The constructors only ever set 0 to 3, and 3 is handled by the
     * default branch.
     */
    public final int kind;
    public final Object state;
    public final Object entries;
    public final Object action;
    public final Function callback;
    public final Object listener;
    public final Object source;
    public final Object dependency;
    /**
     * Changed flags of the original call, reused on every re-run.
     */
    public final int changed;

    /**
     * Kind 0: the category goes in state and the list in entries, with one no-argument action and
     * two one-argument callbacks. The progress and genres view models go in source and dependency.
     */
    public ListLambda(MovieCategory state, List entries, Function0 action, Function1 callback, Function1 listener, ProgressViewModel source, GenresViewModel dependency, int changed) {
        this.kind = 0;
        this.state = state;
        this.entries = entries;
        this.action = action;
        this.callback = callback;
        this.listener = listener;
        this.source = source;
        this.dependency = dependency;
        this.changed = changed;
    }

    /**
     * Kind 1: the UI state, the scroll state in entries, a Set in action, a Map in source and a
     * two-argument function in dependency.
     */
    public ListLambda(MoviesUiState state, LazyListState entries, Set action, Map source, Function2 dependency, Function1 callback, Function1 listener, int changed) {
        this.kind = 1;
        this.state = state;
        this.entries = entries;
        this.action = action;
        this.source = source;
        this.dependency = dependency;
        this.callback = callback;
        this.listener = listener;
        this.changed = changed;
    }

    /**
     * Kind 3, declared before kind 2: six no-argument callbacks spread over action, state,
     * entries, callback, listener and source, plus the account view model in dependency.
     */
    public ListLambda(Function0 action, Function0 state, Function0 entries, Function0 callback, Function0 listener, Function0 source, AccountViewModel dependency, int changed) {
        this.kind = 3;
        this.action = action;
        this.state = state;
        this.entries = entries;
        this.callback = callback;
        this.listener = listener;
        this.source = source;
        this.dependency = dependency;
        this.changed = changed;
    }

    /**
     * Kind 2: the list in entries, two Sets in state and listener, the series repository in
     * source, a Map in dependency, and the callbacks in action and callback.
     */
    public ListLambda(List entries, Set state, Set listener, SeriesRepository source, Map dependency, Function0 action, Function1 callback, int changed) {
        this.kind = 2;
        this.entries = entries;
        this.state = state;
        this.listener = listener;
        this.source = source;
        this.dependency = dependency;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Each branch repeats the same step before its call: set bit 0 of the stored
                // flags, then normalize them.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProgressViewModel progressViewModel = (ProgressViewModel) this.source;
                GenresViewModel genresViewModel = (GenresViewModel) this.dependency;
                MovieCategoryScreenKt.MovieCategoryScreen((MovieCategory) this.state, (List) this.entries, (Function0) this.action, (Function1) this.callback, (Function1) this.listener, progressViewModel, genresViewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LazyListState lazyListState = (LazyListState) this.entries;
                MoviesScreenKt.MoviesList((MoviesUiState) this.state, lazyListState, (Set) this.action, (Map) this.source, (Function2) this.dependency, (Function1) this.callback, (Function1) this.listener, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SeriesRepository seriesRepository = (SeriesRepository) this.source;
                Function0 function02 = (Function0) this.action;
                Function1 function1 = (Function1) this.callback;
                SeriesScreenKt.CategorySeriesRow((List) this.entries, (Set) this.state, (Set) this.listener, seriesRepository, (Map) this.dependency, function02, function1, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            // Handles kind 3. The six callbacks are passed in the order action, state, entries,
            // callback, listener, source.
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function03 = (Function0) this.source;
                AccountViewModel accountViewModel = (AccountViewModel) this.dependency;
                IptvSourcesScreenKt.iptvSourcesScreen((Function0) this.action, (Function0) this.state, (Function0) this.entries, (Function0) this.callback, (Function0) this.listener, function03, accountViewModel, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
