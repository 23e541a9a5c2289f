/*
 * Holds the seven arguments of one CatalogScreenKt.ActionTile call and calls ActionTile again with
 * exactly those values when invoked with a composer. The incoming changed value is unboxed and
 * discarded. Instead, the stored changedFlags, with the lowest bit set, go through
 * updateChangedFlags.
 */
package app.ui.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconTintLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final ImageVector icon;
    public final long color;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;

    /**
     * Stores every value unchanged; color is the packed long form used for Compose colors.
     */
    public IconTintLambda(String title, String subtitle, ImageVector icon, long color, Modifier modifier, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.color = color;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // All fields are passed by position, so their order must match ActionTile's parameter
        // list.
        CatalogScreenKt.ActionTile(this.title, this.subtitle, this.icon, this.color, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
