/*
 * Composable content that draws the filled sort icon, tinted with the progress color when the
 * captured sort order is anything but the default and white otherwise.
 */
package movies;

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
    public final MutableState sortOrder;

    public SortIconLambda(MutableState mutableState) {
        this.sortOrder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2 and the composer can skip, this call reuses its previous
        // output, so the group is skipped without drawing.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are emitted only while a trace is running, and each start is paired
            // with an end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1743955783, intValue, -1, "com.example.tvapp.android.ui.movies.MovieCategoryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MovieCategoryScreen.kt:251)");
            }
            // Reading sortOrder during composition ties the tint to that state, so a new order
            // changes the color on the next recomposition.
            IconKt.Icon_ww6aTOc(SortKt.getSort(Icons.Filled.INSTANCE), "Ordenar", null, ((SortOrder) this.sortOrder.getValue()) != SortOrder.DEFAULT ? MovieCategoryScreenKt.ProgressColor : Color.Companion.getWhite_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
