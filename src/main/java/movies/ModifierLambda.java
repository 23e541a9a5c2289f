/*
 * Recompose callback that re-runs a rating badge composable with a captured text and modifier when
 * Compose calls it with a Composer and flags. Kinds 0 and 1 both call the movies screen badge, and
 * kind 2 or any other value calls the series screen badge, so kind only selects which screen's
 * implementation draws it.
 */
package movies;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.series.SeriesScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ModifierLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Modifier modifier;
    public final int changed;

    /**
     * The last argument is the kind and the third is the changed flags of the original call.
     */
    public ModifierLambda(String str, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Each branch sets bit 0 of the stored flags and normalizes them before passing
                // them along, as Compose expects when a scope restarts.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MoviesScreenKt.RatingBadge(this.text, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MoviesScreenKt.RatingBadge(this.text, this.modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SeriesScreenKt.RatingBadge(this.text, this.modifier, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SeriesScreenKt.RatingBadge(this.text, this.modifier, composer, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
