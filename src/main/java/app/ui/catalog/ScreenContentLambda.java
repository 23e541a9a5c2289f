/*
 * Captures the arguments of one composable call and replays that call when invoked with a
 * composer, so one class serves ten screens and components. A constructor stores up to six values
 * in six untyped slots and records a kind. Invoke switches on that kind, casts the slots back to
 * the target's parameter types and calls the target. The stored changedFlags, lowest bit set, pass
 * through updateChangedFlags. Slot names do not follow argument position, so each case reorders
 * them. A slot holding the wrong type for its kind throws ClassCastException only when invoke
 * runs.
 */
package app.ui.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.ViewModel;

import app.account.GenreType;
import app.account.MovieBrowseViewModel;
import app.account.MovieDetailViewModel;
import app.account.MoviesViewModel;
import app.account.PageViewModel;
import app.account.ProgressViewModel;
import app.account.SeriesDetailViewModel;
import app.library.SeriesRepository;
import app.ui.genres.GenresScreenKt;
import favorites.FavoritesScreenKt;
import model2.ChannelEntry;
import model2.Movie;
import model2.MovieCategory;
import model2.Series;
import movies.MovieDetailScreenKt;
import movies.MoviesScreenKt;
import app.player.AndroidTvCastDialogKt;
import ui.series.SeriesCategoryScreenKt;
import ui.series.SeriesDetailComponents;
import ui.series.SeriesScreenKt;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Each kind forwards the captured arguments to one composable screen or component.
public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the call made by invoke: 0 CatalogHero, 1 watchedRow, 2 ContinueWatchingCard, 3
     * GenresScreen, 4 MovieDetailScreen, 5 MoviesScreen, 6 CategoryMovieRow, 7
     * AndroidTvCastDialog, 8 SeriesCategoryScreen, 9 SeriesDetailScreen; any other value calls
     * TrendingCarousel.
     */
    public final int kind;
    /**
     * The six slots are plain Objects whose meaning depends on kind; for example, first is a
     * String for kind 7 but a MovieCategory for kind 8.
     */
    public final Object second;
    public final Object first;
    public final Object fourth;
    public final Object third;
    public final Object fifth;
    public final Object sixth;
    /**
     * Holds the changed flags recorded when the instance was built; invoke ignores the composer's
     * changed argument and uses these instead.
     */
    public final int changedFlags;

    /**
     * Fixes kind to 7; AndroidTvCastDialog later receives second, first, third, fourth, fifth,
     * sixth, so the List comes before the String.
     */
    public ScreenContentLambda(List second, String first, kotlin.jvm.functions.Function0 third, kotlin.jvm.functions.Function1 fourth, kotlin.jvm.functions.Function0 fifth, kotlin.jvm.functions.Function0 sixth, int changedFlags) {
        this.kind = 7;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind to 2. ContinueWatchingCard later receives second, third, fifth, first, fourth,
     * sixth, so the Function0 stored as first becomes the card's fourth argument.
     */
    public ScreenContentLambda(ChannelEntry second, kotlin.jvm.functions.Function0 third, kotlin.jvm.functions.Function0 fifth, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 fourth, Modifier sixth, int changedFlags) {
        this.kind = 2;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.first = first;
        this.fourth = fourth;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind to 3; GenresScreen receives third, second, first, fourth, fifth, sixth, which is
     * the same order as these parameters.
     */
    public ScreenContentLambda(kotlin.jvm.functions.Function0 third, kotlin.jvm.functions.Function1 second, kotlin.jvm.functions.Function1 first, GenreType fourth, String fifth, MoviesViewModel sixth, int changedFlags) {
        this.kind = 3;
        this.third = third;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind to 1; watchedRow takes the three Strings from second, first and fourth, then the
     * ImageVector from sixth, then the two Function0 values from third and fifth.
     */
    public ScreenContentLambda(String second, String first, String fourth, ImageVector sixth, kotlin.jvm.functions.Function0 third, kotlin.jvm.functions.Function0 fifth, int changedFlags) {
        this.kind = 1;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.sixth = sixth;
        this.third = third;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes kind from the caller; the slot types fit the casts of kinds 0 and 6 and of the default
     * branch, each of which reads a List from second. The kind passed must agree with what the
     * slots hold, or invoke's casts throw.
     */
    public ScreenContentLambda(List second, Collection first, Object fourth, Object third, Object fifth, Object sixth, int changedFlags, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes kind from the caller; the slot types fit kind 4, which casts second to Movie and first
     * to Function1. They also fit kind 9, which casts second to Series and first to Function2.
     * That is why first is declared only as kotlin.Function.
     */
    public ScreenContentLambda(Object second, kotlin.jvm.functions.Function0 third, kotlin.Function first, kotlin.jvm.functions.Function1 fourth, ViewModel fifth, ProgressViewModel sixth, int changedFlags, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind to 5; MoviesScreen takes the Modifier in sixth as its first argument, followed by
     * second, first, fourth, third, fifth.
     */
    public ScreenContentLambda(Modifier sixth, MovieBrowseViewModel second, ProgressViewModel first, kotlin.jvm.functions.Function2 fourth, kotlin.jvm.functions.Function1 third, kotlin.jvm.functions.Function1 fifth, int changedFlags) {
        this.kind = 5;
        this.sixth = sixth;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind to 8; SeriesCategoryScreen receives the slots in this constructor's order: first,
     * second, third, fourth, fifth, sixth.
     */
    public ScreenContentLambda(MovieCategory first, List second, kotlin.jvm.functions.Function0 third, kotlin.jvm.functions.Function1 fourth, ProgressViewModel fifth, SeriesDetailViewModel sixth, int changedFlags) {
        this.kind = 8;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    /**
     * Every branch unboxes changedArg without using it and returns Unit after its call, so the
     * composer's changed value never affects what is drawn or returned.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // CatalogHero takes three Lists, from second, first and fourth; when built through
                // the generic constructor, the last two arrive declared as Collection and Object.
                CatalogScreenKt.CatalogHero((List) second, (List) first, (List) fourth, (kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function0) fifth, (Modifier) sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                WatchedContentScreenKt.watchedRow((String) second, (String) first, (String) fourth, (ImageVector) sixth, (kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function0) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                FavoritesScreenKt.ContinueWatchingCard((ChannelEntry) second, (kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function0) fifth, (kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function0) fourth, (Modifier) sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                GenresScreenKt.GenresScreen((kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function1) second, (kotlin.jvm.functions.Function1) first, (GenreType) fourth, (String) fifth, (MoviesViewModel) sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 4 narrows fifth to MovieDetailViewModel, although the constructor accepts
                // any ViewModel.
                MovieDetailScreenKt.MovieDetailScreen((Movie) second, (kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function1) first, (kotlin.jvm.functions.Function1) fourth, (MovieDetailViewModel) fifth, (ProgressViewModel) sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                MoviesScreenKt.MoviesScreen((Modifier) sixth, (MovieBrowseViewModel) second, (ProgressViewModel) first, (kotlin.jvm.functions.Function2) fourth, (kotlin.jvm.functions.Function1) third, (kotlin.jvm.functions.Function1) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 6 needs first to be a Set and fourth a Map, which is narrower than the
                // Collection and Object the constructor accepts.
                MoviesScreenKt.CategoryMovieRow((List) second, (Set) first, (Map) fourth, (kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function1) fifth, (kotlin.jvm.functions.Function1) sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                AndroidTvCastDialogKt.AndroidTvCastDialog((List) second, (String) first, (kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function1) fourth, (kotlin.jvm.functions.Function0) fifth, (kotlin.jvm.functions.Function0) sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SeriesCategoryScreenKt.SeriesCategoryScreen((MovieCategory) first, (List) second, (kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function1) fourth, (ProgressViewModel) fifth, (SeriesDetailViewModel) sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 9 reads first as a two-argument function and fifth as a PageViewModel.
                SeriesDetailComponents.SeriesDetailScreen((Series) second, (kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function2) first, (kotlin.jvm.functions.Function1) fourth, (PageViewModel) fifth, (ProgressViewModel) sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            // Every kind outside 0 to 9 reaches this branch, so a mistaken kind lands here and
            // fails on the casts if the slots hold other types.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here third holds the SeriesRepository and fifth the Map, while the two Sets come
                // from first and fourth.
                SeriesScreenKt.TrendingCarousel((List) second, (Set) first, (Set) fourth, (SeriesRepository) third, (Map) fifth, (kotlin.jvm.functions.Function1) sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
