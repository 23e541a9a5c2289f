/*
 * A stateless composable body, shared through INSTANCE, that draws the filled grid-view icon in
 * the accent colour with the given content description. SeriesPreviewLambdas wraps it under the
 * same key that it reports in its trace event.
 */
package ui.series;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.GridViewKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class GridViewIconLambda implements Function2 {
    public static final GridViewIconLambda INSTANCE = new GridViewIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips drawing when the low two bits of changed equal 2 and the composer allows skipping.
        // For example, changed 6 gives 6 & 3 = 2 and can skip, while changed 0 gives 0 and the
        // icon is drawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1280025060, changed, -1, "com.galvimex.radiovision.android.ui.series.ComposableSingletons$SeriesScreenKt.lambda-4.<anonymous> (SeriesScreen.kt:526)");
            }
            IconKt.Icon_ww6aTOc(GridViewKt.getGridView(Icons.Filled.INSTANCE), "Ver en cuadr\u00edcula", null, SeriesScreenKt.getAccentColor(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
