/*
 * Draws a white back-arrow icon described as "Volver" for the detail screen; its single instance
 * is wrapped by MovieLambdas in detailBackIconLambda under key 1953164049.
 */
package movies;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailBackIconLambda implements Function2 {
    public static final DetailBackIconLambda instance;

    static {
        DetailBackIconLambda detailBackIconLambda = new DetailBackIconLambda();
        instance = detailBackIconLambda;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // If the low two bits of the changed flags are 2 and the composer may skip, the group is
        // skipped and nothing is emitted.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This key must match the one MovieLambdas registers for this block, so traces
                // line up with it.
                ComposerKt.traceEventStart(1953164049, intValue, -1, "com.galvimex.radiovision.android.ui.movies.ComposableSingletons$MovieDetailScreenKt.lambda-13.<anonymous> (MovieDetailScreen.kt:402)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), "Volver", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
