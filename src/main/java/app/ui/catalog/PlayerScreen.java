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
public final class PlayerScreen implements b4.p {
    /**
     * The constructor, the fields and the CatalogScreen call list these values in one order. Any
     * change to CatalogScreen's parameters must be mirrored here in all three places.
     */
    public final Modifier modifier;
    public final b4.a_2 onFirst;
    public final b4.l_2 onSecond;
    public final b4.a_2 onThird;
    public final b4.a_2 onFourth;
    public final b4.a_2 onFifth;
    public final b4.l_2 onSixth;
    public final b4.a_2 onSeventh;
    public final b4.a_2 onEighth;
    public final b4.a_2 onNinth;
    public final b4.a_2 onTenth;
    public final boolean enabled;
    public final ProgressViewModel progressViewModel;
    public final ChannelsViewModel2 channelsViewModel;
    public final RepositoryViewModel repositoryViewModel;
    /**
     * CatalogScreen takes two flag words because its parameters need more change bits than one int
     * holds.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public PlayerScreen(Modifier modifier, b4.a_2 onFirst, b4.l_2 onSecond, b4.a_2 onThird, b4.a_2 onFourth, b4.a_2 onFifth, b4.l_2 onSixth, b4.a_2 onSeventh, b4.a_2 onEighth, b4.a_2 onNinth, b4.a_2 onTenth, boolean enabled, ProgressViewModel progressViewModel, ChannelsViewModel2 channelsViewModel, RepositoryViewModel repositoryViewModel, int changedFlags, int changedFlags1) {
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
        // Only the first word gets bit 0, the bit that stops the restart from being skipped. The
        // second word carries bits for later parameters and is updated without it.
        int modifier = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int second = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        CatalogScreenKt.CatalogScreen(this.modifier, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, this.onSeventh, this.onEighth, this.onNinth, onTenth, this.enabled, this.progressViewModel, this.channelsViewModel, this.repositoryViewModel, (Composer)composer, (int)modifier, (int)second);
        return M3.C_2.a;
    }
}
