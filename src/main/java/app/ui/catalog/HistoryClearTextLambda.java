/*
 * Shows the label "Borrar historial" in bold, in the theme's onSurface color, and keeps the body
 * in one shared INSTANCE. HistoryScreenLambdas wraps it as historyLambda3 under key 832625382, the
 * same key this body sends with its trace events.
 */
package app.ui.catalog;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

public final class HistoryClearTextLambda implements kotlin.jvm.functions.Function2 {

    public static final HistoryClearTextLambda INSTANCE = new HistoryClearTextLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body runs unless the low two bits of changed equal 2 while the composer is skipping;
        // then skipToGroupEnd reuses the earlier text.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(832625382, changed, -1, "com.example.streamapp.android.ui.catalog.ComposableSingletons$HistoryScreenKt.lambda-3.<anonymous> (HistoryScreen.kt:105)");
            }
            // The color is read from MaterialTheme on each run that is not skipped, so a theme
            // change reaches the label when this body recomposes.
            TextKt.Text__4IGK_g("Borrar historial", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
