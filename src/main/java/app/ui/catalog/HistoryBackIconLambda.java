/*
 * Draws a white auto-mirrored back-arrow icon with the content description "Volver" and keeps the
 * body in one shared INSTANCE. HistoryScreenLambdas wraps that instance under key 484222458. This
 * body sends the same key with its trace events. Each call either emits the icon or tells the
 * composer to skip its group.
 */
package app.ui.catalog;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

public final class HistoryBackIconLambda implements kotlin.jvm.functions.Function2 {

    public static final HistoryBackIconLambda INSTANCE = new HistoryBackIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The icon is drawn unless the lowest two bits of changed equal 2 while the composer
        // reports that it may skip; in that case skipToGroupEnd keeps the earlier output.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end are each guarded by isTraceInProgress, so the label string is
            // only handed over while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(484222458, changed, -1, "com.example.streamapp.android.ui.catalog.ComposableSingletons$HistoryScreenKt.lambda-5.<anonymous> (HistoryScreen.kt:151)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Volver", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
