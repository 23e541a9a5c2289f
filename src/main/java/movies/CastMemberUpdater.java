/*
 * Restart lambda that re-runs the CastMemberCard composable for one stored cast member, using the
 * Composer the runtime hands in. Both kind values make the same call with the stored arguments.
 */
package movies;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import model2.CastMember;
import ui.series.SeriesDetailComponents;

public final class CastMemberUpdater implements Function2 {
    public final int kind;
    public final CastMember movie$delegate;
    public final int changed;

    public CastMemberUpdater(CastMember castMember, int changed, int kind) {
        this.kind = kind;
        this.movie$delegate = castMember;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (i) {
            case 0:
                // ORing 1 into the saved changed mask sets its lowest bit, which Compose treats as
                // a forced recomposition, and updateChangedFlags adjusts the mask before the card
                // is re-entered.
                SeriesDetailComponents.CastMemberCard(this.movie$delegate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SeriesDetailComponents.CastMemberCard(this.movie$delegate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
