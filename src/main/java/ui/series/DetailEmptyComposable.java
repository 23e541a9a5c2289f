/*
 * A composable body that emits nothing, so the slot it is passed into stays empty. When it is not
 * skipped, it only opens and closes a trace event.
 */
package ui.series;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class DetailEmptyComposable implements Function2 {
    public static final DetailEmptyComposable INSTANCE = new DetailEmptyComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Even with no UI, the skip check still runs, so a skipped call only moves the composer to
        // the group end.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(147366164, intValue, -1, "com.galvimex.radiovision.android.ui.series.ComposableSingletons$SeriesDetailScreenKt.lambda-14.<anonymous> (SeriesDetailScreen.kt:704)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
