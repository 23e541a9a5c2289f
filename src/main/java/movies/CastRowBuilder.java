/*
 * Restart lambda that re-runs one of four row composables on the same stored list, chosen by kind:
 * 0 the videos row, 1 the cast row, 2 the recommendations row, and any other value the series cast
 * row. The Composer arrives as the first invoke argument, and the stored changed mask is passed on
 * with its lowest bit set.
 */
package movies;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.series.SeriesDetailComponents;

public final class CastRowBuilder implements Function2 {
    public final int kind;
    public final List movie$delegate;
    public final int changed;

    public CastRowBuilder(List items, int changed, int kind) {
        this.kind = kind;
        this.movie$delegate = items;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Any kind above 2, and any negative kind, falls through to the series detail cast row.
        switch (i) {
            case 0:
                MovieDetailScreenKt.VideosRow(this.movie$delegate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                MovieDetailScreenKt.CastRow(this.movie$delegate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                MovieDetailScreenKt.RecommendationsRow(this.movie$delegate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SeriesDetailComponents.CastRow(this.movie$delegate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
