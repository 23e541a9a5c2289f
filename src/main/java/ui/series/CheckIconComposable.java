/*
 * Draws a filled check icon, 16 dp square, tinted with the category screen's progress color and
 * with no content description, as a shared singleton composable body. Its key matches the check
 * lambda registered in SeriesScreenComposables.
 */
package ui.series;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

public final class CheckIconComposable implements Function2 {
    public static final CheckIconComposable INSTANCE = new CheckIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The icon is drawn only when the two low changed bits are not 2 or the composer is not
        // skipping. Otherwise skipToGroupEnd keeps the output of the previous composition.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // The trace start and end calls are guarded by the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1465478228, intValue, -1, "com.galvimex.radiovision.android.ui.series.ComposableSingletons$SeriesCategoryScreenKt.lambda-2.<anonymous> (SeriesCategoryScreen.kt:326)");
            }
            IconKt.Icon_ww6aTOc(CheckKt.getCheck(Icons.Filled.INSTANCE), null, SizeKt.size_3ABfNKs(Modifier.Companion, 16), SeriesCategoryScreenKt.getProgressColor(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
