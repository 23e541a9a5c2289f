/*
 * Restart lambda for the series detail genres row. It stores a list, a callback and the changed
 * mask, and on invoke re-runs GenresRow with the Composer from the runtime. Both kind branches
 * pass the same arguments.
 */
package movies;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.series.SeriesDetailComponents;

public final class ChannelPageCollector implements Function2 {
    public final int kind;
    public final List movie$delegate;
    public final Function1 movieViewModel$delegate;
    public final int changed;

    /**
     * The arguments come in a different order from the fields: changed and kind first, then the
     * list and the callback.
     */
    public ChannelPageCollector(int changed, int kind, List items, Function1 callback) {
        this.kind = kind;
        this.movie$delegate = items;
        this.movieViewModel$delegate = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (i) {
            case 0:
                // The lowest bit of the saved mask is set before re-entry, so the runtime
                // recomposes the row instead of skipping it.
                SeriesDetailComponents.GenresRow(this.movie$delegate, this.movieViewModel$delegate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SeriesDetailComponents.GenresRow(this.movie$delegate, this.movieViewModel$delegate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
