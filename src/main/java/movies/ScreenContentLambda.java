/*
 * Recompose callback that re-runs one of three large screen composables with arguments captured at
 * construction when Compose calls it with a Composer and a flags integer. Kind 0 rebuilds the
 * movies content, 1 the search screen and 2 the series list. Each constructor fixes kind and
 * stores its arguments in shared fields, all typed Object except onEvent. invoke casts each field
 * back to what the matching constructor put there, so a constructor's storage layout and its
 * branch must change together.
 */
package movies;

import app.account.CategoryMoviesViewModel;
import app.account.ChannelsViewModel2;
import app.account.MoviesUiState;
import app.account.ProgressViewModel;
import app.account.SearchViewModel;
import app.account.SeriesUiState;
import app.library.SeriesRepository;
import app.ui.search.SearchScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.series.SeriesScreenKt;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;
import java.util.Set;

public final class ScreenContentLambda implements Function2 {
    /**
     * The constructors only set 0, 1 or 2, and 2 is handled by the default branch.
     */
    public final int kind;
    public final Object state;
    public final Object handler;
    public final Object items;
    public final Object action;
    public final Object source;
    public final Object lookup;
    public final Object content;
    /**
     * The only shared field with a specific type: it holds a one-argument callback in all three
     * kinds.
     */
    public final Function1 onEvent;
    public final int changed;

    /**
     * Kind 0: the movies UI state, a Set in items, a Map in lookup and a two-argument function in
     * content. Two one-argument callbacks go in onEvent and handler, and two no-argument callbacks
     * in action and source.
     */
    public ScreenContentLambda(MoviesUiState state, Set items, Map lookup, Function2 content, Function1 onEvent, Function1 handler, Function0 action, Function0 source, int changed) {
        this.kind = 0;
        this.state = state;
        this.items = items;
        this.lookup = lookup;
        this.content = content;
        this.onEvent = onEvent;
        this.handler = handler;
        this.action = action;
        this.source = source;
        this.changed = changed;
    }

    /**
     * Kind 2: the series UI state, the scroll state in handler, two Sets in items and action, the
     * series repository in source, a Map in lookup and a two-argument function in content.
     */
    public ScreenContentLambda(SeriesUiState state, LazyListState handler, Set items, Set action, SeriesRepository source, Map lookup, Function2 content, Function1 onEvent, int changed) {
        this.kind = 2;
        this.state = state;
        this.handler = handler;
        this.items = items;
        this.action = action;
        this.source = source;
        this.lookup = lookup;
        this.content = content;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    /**
     * Kind 1: callbacks go in action, onEvent, handler and state, and four view models go in
     * items, lookup, content and source.
     */
    public ScreenContentLambda(Function0 action, Function1 onEvent, Function1 handler, Function1 state, SearchViewModel items, ChannelsViewModel2 lookup, CategoryMoviesViewModel content, ProgressViewModel source, int changed) {
        this.kind = 1;
        this.action = action;
        this.onEvent = onEvent;
        this.handler = handler;
        this.state = state;
        this.items = items;
        this.lookup = lookup;
        this.content = content;
        this.source = source;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function0 = (Function0) this.action;
                Function0 function02 = (Function0) this.source;
                MoviesScreenKt.MoviesContent((MoviesUiState) this.state, (Set) this.items, (Map) this.lookup, (Function2) this.content, this.onEvent, (Function1) this.handler, function0, function02, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function03 = (Function0) this.action;
                Function1 function1 = (Function1) this.handler;
                SearchViewModel searchViewModel = (SearchViewModel) this.items;
                CategoryMoviesViewModel categoryMoviesViewModel = (CategoryMoviesViewModel) this.content;
                // The argument order follows the search screen's parameters, not the field order:
                // action, onEvent, handler, state, then the four view models.
                SearchScreenKt.searchScreen(function03, this.onEvent, function1, (Function1) this.state, searchViewModel, (ChannelsViewModel2) this.lookup, categoryMoviesViewModel, (ProgressViewModel) this.source, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LazyListState lazyListState = (LazyListState) this.handler;
                SeriesScreenKt.SeriesList((SeriesUiState) this.state, lazyListState, (Set) this.items, (Set) this.action, (SeriesRepository) this.source, (Map) this.lookup, (Function2) this.content, this.onEvent, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
