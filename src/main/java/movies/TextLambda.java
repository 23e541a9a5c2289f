/*
 * Recompose callback that re-runs a section header composable with a captured title and action
 * when Compose calls it with a Composer and flags. Kind 0 uses the movies screen header and any
 * other kind the series screen header.
 */
package movies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.series.SeriesScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 action;
    public final int changed;

    /**
     * The kind is the last argument, and the changed flags of the original call are the third.
     */
    public TextLambda(String str, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.action = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The stored flags get bit 0 set and are normalized before each re-run, in both
                // branches.
                MoviesScreenKt.SectionHeader(this.text, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SeriesScreenKt.SectionHeader(this.text, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
