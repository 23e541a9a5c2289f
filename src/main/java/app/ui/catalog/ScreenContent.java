/*
 * Stores the four arguments of one of six composable calls so the Compose runtime can repeat that
 * call on recomposition. Each constructor sets kind and scatters its arguments across firstArg to
 * fourthArg in its own order. invoke switches on kind, casts the slots back to the target's
 * parameter types, and passes the composer it receives plus the stored mask with bit 0 set and run
 * through updateChangedFlags. A constructor and its case share one slot layout, so they must
 * change together.
 */
package app.ui.catalog;

import app.account.RepositoryViewModel;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import app.player.EpgAlertsViewKt;
import app.player.MiniPlayerOverlayKt;

import model2.Channel;
import model2.EpgEntry;
import model2.LiveCategory;

import ui.channels.CategoryPickerSheetKt;
import app.ui.genres.GenresScreenKt;

/**
 * Recompose callback that re-invokes one of several composables, chosen by kind,
 * with the captured arguments.
 */
public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * The typed constructors fix kind at 0 to 3. The shared six-argument constructor takes kind
     * from its caller, where 4 means AlertItem and any other value means MiniPlayerOverlay.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind. A slot holding the wrong type for its kind
     * throws ClassCastException when invoke casts it, not when the object is built.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final int changedFlags;

    /**
     * Kind 0 is stored in parameter order, matching HistoryScreen's arguments.
     */
    public ScreenContent(kotlin.jvm.functions.Function0 onNavigateToGenres, kotlin.jvm.functions.Function1 onPlay, Modifier modifier, RepositoryViewModel repositoryVm, int changedFlags) {
        this.kind = 0;
        this.firstArg = onNavigateToGenres;
        this.secondArg = onPlay;
        this.thirdArg = modifier;
        this.fourthArg = repositoryVm;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 places modifier in thirdArg and icon in fourthArg. Case 1 swaps them back to
     * emptyWatchedState's order (title, badge, icon, modifier).
     */
    public ScreenContent(String title, String badge, ImageVector icon, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.firstArg = title;
        this.secondArg = badge;
        this.fourthArg = icon;
        this.thirdArg = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 puts onDismiss in firstArg and categories in thirdArg. Case 2 reads thirdArg,
     * fourthArg, secondArg, firstArg, which restores (categories, selectedCategory, onSelect,
     * onDismiss) for CategoryPickerSheet.
     */
    public ScreenContent(List categories, LiveCategory selectedCategory, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDismiss, int changedFlags) {
        this.kind = 2;
        this.thirdArg = categories;
        this.fourthArg = selectedCategory;
        this.secondArg = onSelect;
        this.firstArg = onDismiss;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3 keeps selectedGenreId as a boxed Integer and casts it back to Integer. Case 3
     * reorders the slots to (genres, selectedGenreId, listState, onGenreClick).
     */
    public ScreenContent(List genres, Integer selectedGenreId, LazyListState listState, kotlin.jvm.functions.Function1 onGenreClick, int changedFlags) {
        this.kind = 3;
        this.firstArg = genres;
        this.thirdArg = selectedGenreId;
        this.fourthArg = listState;
        this.secondArg = onGenreClick;
        this.changedFlags = changedFlags;
    }

    // Shared by the alert item (kind 4) and the mini player overlay (any other kind).
    public ScreenContent(Object target, Object detail, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, int changedFlags, int kind) {
        // target and detail stay untyped here. Kind 4 casts them to Channel and EpgEntry, and
        // every other kind casts them to ExoPlayer and String, so the kind a caller passes must
        // match the objects it passes.
        this.kind = kind;
        this.secondArg = target;
        this.thirdArg = detail;
        this.firstArg = onFirst;
        this.fourthArg = onSecond;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        // The composer cast and the unboxing of the second argument happen inside each case. In
        // every case the unboxed value is discarded and the mask comes from changedFlags.
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer)firstArg;
                ((Integer)secondArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HistoryScreenKt.HistoryScreen((kotlin.jvm.functions.Function0)this.firstArg, (kotlin.jvm.functions.Function1)this.secondArg, (Modifier)this.thirdArg, (RepositoryViewModel)this.fourthArg, (Composer)$composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer)firstArg;
                ((Integer)secondArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WatchedContentScreenKt.emptyWatchedState((String)this.firstArg, (String)this.secondArg, (ImageVector)this.fourthArg, (Modifier)this.thirdArg, (Composer)$composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer)firstArg;
                ((Integer)secondArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CategoryPickerSheetKt.CategoryPickerSheet((List)this.thirdArg, (LiveCategory)this.fourthArg, (kotlin.jvm.functions.Function1)this.secondArg, (kotlin.jvm.functions.Function0)this.firstArg, (Composer)$composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer $composer = (Composer)firstArg;
                ((Integer)secondArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GenresScreenKt.GenreChips((List)this.firstArg, (Integer)this.thirdArg, (LazyListState)this.fourthArg, (kotlin.jvm.functions.Function1)this.secondArg, (Composer)$composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Composer $composer = (Composer)firstArg;
                ((Integer)secondArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EpgAlertsViewKt.AlertItem((Channel)this.secondArg, (EpgEntry)this.thirdArg, (kotlin.jvm.functions.Function0)this.firstArg, (kotlin.jvm.functions.Function0)this.fourthArg, (Composer)$composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Reached through the shared constructor with any kind other than 4, and only with
            // that constructor.
            default: {
                Composer $composer = (Composer)firstArg;
                ((Integer)secondArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MiniPlayerOverlayKt.MiniPlayerOverlay((ExoPlayer)this.secondArg, (String)this.thirdArg, (kotlin.jvm.functions.Function0)this.firstArg, (kotlin.jvm.functions.Function0)this.fourthArg, (Composer)$composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
