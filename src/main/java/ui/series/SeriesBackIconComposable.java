/*
 * Draws a white filled back-arrow icon labelled "Volver" at default size for the category screen.
 * It is registered as the back-arrow lambda in SeriesScreenComposables under the same key.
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

public final class SeriesBackIconComposable implements Function2 {
    public static final SeriesBackIconComposable INSTANCE = new SeriesBackIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The icon is redrawn unless the changed mask's two low bits equal 2 and the composer is
        // skipping. In that case skipToGroupEnd reuses the previous result.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1302456475, intValue, -1, "com.galvimex.radiovision.android.ui.series.ComposableSingletons$SeriesCategoryScreenKt.lambda-1.<anonymous> (SeriesCategoryScreen.kt:225)");
            }
            // A null modifier keeps the default icon size.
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
