/*
 * Captures every argument of a CatalogScreen call (a modifier, ten callbacks, an enabled flag and
 * three view models) so the Compose runtime can re-run that call on recomposition. invoke forwards
 * all of them in their declared order, together with the composer it is given and two recomputed
 * changed masks.
 */
package app.ui.catalog;

import app.account.ChannelsViewModel2;
import app.account.ProgressViewModel;
import app.account.RepositoryViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Recompose callback for the catalog screen composable.
 */
public final class PlayerScreen implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function1 onSecond;
    public final kotlin.jvm.functions.Function0 onThird;
    public final kotlin.jvm.functions.Function0 onFourth;
    public final kotlin.jvm.functions.Function0 onFifth;
    public final kotlin.jvm.functions.Function1 onSixth;
    public final kotlin.jvm.functions.Function0 onSeventh;
    public final kotlin.jvm.functions.Function0 onEighth;
    public final kotlin.jvm.functions.Function0 onNinth;
    public final kotlin.jvm.functions.Function0 onTenth;
    public final boolean enabled;
    public final ProgressViewModel progressViewModel;
    public final ChannelsViewModel2 channelsViewModel;
    public final RepositoryViewModel repositoryViewModel;
    /**
     * First changed mask; invoke sets bit 0 on it before updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second changed mask. It also goes through updateChangedFlags, but unlike the first, bit 0 is
     * not set on it.
     */
    public final int changedFlags1;

    /**
     * Fields are passed back to CatalogScreen by position. Swapping two same-typed callbacks in a
     * caller would therefore swap their roles in the screen without any compile error.
     */
    public PlayerScreen(Modifier modifier, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function1 onSecond, kotlin.jvm.functions.Function0 onThird, kotlin.jvm.functions.Function0 onFourth, kotlin.jvm.functions.Function0 onFifth, kotlin.jvm.functions.Function1 onSixth, kotlin.jvm.functions.Function0 onSeventh, kotlin.jvm.functions.Function0 onEighth, kotlin.jvm.functions.Function0 onNinth, kotlin.jvm.functions.Function0 onTenth, boolean enabled, ProgressViewModel progressViewModel, ChannelsViewModel2 channelsViewModel, RepositoryViewModel repositoryViewModel, int changedFlags, int changedFlags1) {
        this.modifier = modifier;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.onSixth = onSixth;
        this.onSeventh = onSeventh;
        this.onEighth = onEighth;
        this.onNinth = onNinth;
        this.onTenth = onTenth;
        this.enabled = enabled;
        this.progressViewModel = progressViewModel;
        this.channelsViewModel = channelsViewModel;
        this.repositoryViewModel = repositoryViewModel;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer)firstArg;
        ((Integer)secondArg).getClass();
        int modifier = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int second = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        // The argument order must match CatalogScreen's parameter list, with the composer and the
        // two recomputed masks last.
        CatalogScreenKt.CatalogScreen(this.modifier, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, this.onSeventh, this.onEighth, this.onNinth, onTenth, this.enabled, this.progressViewModel, this.channelsViewModel, this.repositoryViewModel, (Composer)composer, (int)modifier, (int)second);
        return kotlin.Unit.INSTANCE;
    }
}
