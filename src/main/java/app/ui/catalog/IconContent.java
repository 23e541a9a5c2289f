/*
 * Stores the arguments of an ExploreRow call so the Compose runtime can repeat it on
 * recomposition. invoke forwards title, subtitle, icon, tint, selected and onClick unchanged,
 * together with the composer it receives and two changed masks.
 */
package app.ui.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

// Recompose callback for an explore row.
public final class IconContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final ImageVector icon;
    public final long tint;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;
    /**
     * Second changed mask, passed to ExploreRow exactly as stored. Only the first mask gets bit 0
     * set and goes through updateChangedFlags.
     */
    public final int changedFlags1;

    public IconContent(String title, String subtitle, ImageVector icon, long tint, boolean selected, kotlin.jvm.functions.Function0 onClick, int changedFlags, int changedFlags1) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.tint = tint;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer)firstArg;
        ((Integer)secondArg).getClass();
        // The variable named title holds the recomputed first mask, not a string. The actual title
        // still comes from this.title.
        int title = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        String subtitle = this.subtitle;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        int changedFlags1 = this.changedFlags1;
        CatalogScreenKt.ExploreRow(this.title, subtitle, icon, tint, selected, onClick, (Composer)composer, (int)title, (int)changedFlags1);
        return kotlin.Unit.INSTANCE;
    }
}
