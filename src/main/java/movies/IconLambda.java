/*
 * Recompose callback that re-runs one of three icon-and-label composables with captured arguments
 * when Compose calls it with a Composer and a flags integer. Kind 0 targets the movie category
 * sort menu item, kind 1 the series category sort menu item, and any other value the IPTV sources
 * action button.
 */
package movies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.series.SeriesCategoryScreenKt;
import ui.settings.IptvSourcesScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconLambda implements Function2 {
    public final int kind;
    public final String label;
    public final ImageVector icon;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;

    /**
     * The kind is supplied in the last parameter and the changed flags in the one before it. Any
     * kind other than 0 or 1 falls through to the action button.
     */
    public IconLambda(String str, ImageVector imageVector, boolean z, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.icon = imageVector;
        this.selected = z;
        this.onClick = function0;
        this.changed = i;
    }

    /**
     * Always sets kind 2, so objects built this way always render the action button.
     */
    public IconLambda(ImageVector imageVector, String label, Function0 onClick, boolean selected, int flags) {
        this.kind = 2;
        this.icon = imageVector;
        this.label = label;
        this.onClick = onClick;
        this.selected = selected;
        this.changed = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                // All three targets take the flags and composer first, then the icon, click
                // handler, label and selection state, in the same order.
                MovieCategoryScreenKt.SortMenuItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.icon, this.onClick, this.label, this.selected);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                SeriesCategoryScreenKt.SortMenuItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.icon, this.onClick, this.label, this.selected);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                IptvSourcesScreenKt.filledActionButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.icon, this.onClick, this.label, this.selected);
                return Unit.INSTANCE;
        }
    }
}
