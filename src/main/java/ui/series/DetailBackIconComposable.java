/*
 * Draws the same white back arrow labelled "Volver" as DetailBackButtonComposable, but under a
 * separate trace key, from a stateless singleton.
 */
package ui.series;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

public final class DetailBackIconComposable implements Function2 {
    public static final DetailBackIconComposable INSTANCE = new DetailBackIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The icon is redrawn unless the two low bits of the changed mask are 2 and the composer
        // is skipping. In that case the whole group is skipped.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // traceEventStart and traceEventEnd run only while tracing is active and must pair, so
            // both are guarded by the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(645107616, intValue, -1, "com.galvimex.radiovision.android.ui.series.ComposableSingletons$SeriesDetailScreenKt.lambda-11.<anonymous> (SeriesDetailScreen.kt:496)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), "Volver", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
