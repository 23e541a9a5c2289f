/*
 * Composable body that draws the filled sort icon with its content description. It chooses the
 * tint from the SortOption held in the MutableState given at construction.
 */
package ui.series;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SortKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SortIconLambda implements Function2 {
    /**
     * Must hold a SortOption, or the cast in invoke throws. Reading it during composition ties the
     * icon's tint to later changes of the sort.
     */
    public final MutableState sortState;

    public SortIconLambda(MutableState mutableState) {
        this.sortState = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Same skip rule as the other bodies: low bits equal to 2 plus a skipping composer leaves
        // the previous output in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-657442539, changed, -1, "com.galvimex.radiovision.android.ui.series.SeriesCategoryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesCategoryScreen.kt:252)");
            }
            // highlighted while a non-default sort order is active
            IconKt.Icon_ww6aTOc(SortKt.getSort(Icons.Filled.INSTANCE), "Ordenar", null, ((SortOption) this.sortState.getValue()) != SortOption.DEFAULT ? SeriesCategoryScreenKt.progressColor : Color.Companion.getWhite_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
