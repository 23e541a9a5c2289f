/*
 * Restart lambda that re-runs RatingBadgeRow with a captured rating (a boxed Double, so it may be
 * null), a rating count, and the saved changed mask with its lowest bit set so the row recomposes.
 */
package movies;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleHandler implements Function2 {
    public final Double $ratingValue;
    public final int $ratingCount;
    public final int changed;

    public ToggleHandler(Double ratingValue, int ratingCount, int changed) {
        this.$ratingValue = ratingValue;
        this.$ratingCount = ratingCount;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        MovieDetailScreenKt.RatingBadgeRow(this.$ratingValue, this.$ratingCount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
