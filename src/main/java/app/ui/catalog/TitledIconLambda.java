/*
 * Holds the arguments of one CatalogScreenKt.FavoriteSummaryCard call and replays the call with
 * those values when invoked with a composer. The incoming changed value is unboxed and ignored.
 * The stored changedFlags, lowest bit set, go through updateChangedFlags, while mask is passed on
 * untouched as the final argument.
 */
package app.ui.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

public final class TitledIconLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final int count;
    public final ImageVector icon;
    public final long color;
    public final Modifier modifier;
    public final List items;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;
    /**
     * Unlike changedFlags, this value is not run through updateChangedFlags, so it reaches
     * FavoriteSummaryCard exactly as given to the constructor.
     */
    public final int mask;

    public TitledIconLambda(String title, int count, ImageVector icon, long color, Modifier modifier, List items, kotlin.jvm.functions.Function0 onClick, int changedFlags, int mask) {
        this.title = title;
        this.count = count;
        this.icon = icon;
        this.color = color;
        this.modifier = modifier;
        this.items = items;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Arguments go in field order, with count as a plain int and color as the packed long.
        CatalogScreenKt.FavoriteSummaryCard(title, count, icon, color, modifier, items, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.mask);
        return kotlin.Unit.INSTANCE;
    }
}
