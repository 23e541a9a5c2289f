/*
 * Draws the same white vertical-dots icon labelled "Más opciones" as
 * DetailMoreOptionsButtonComposable, under its own trace key, from a stateless shared singleton.
 */
package ui.series;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

public final class DetailMoreOptionsIconComposable implements Function2 {
    public static final DetailMoreOptionsIconComposable INSTANCE = new DetailMoreOptionsIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // A skip is taken only if both conditions hold: the two low changed bits equal 2 and
        // composer.getSkipping() is true.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // Tracing is checked before and after drawing, so the end event pairs with the start
            // event opened here.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1622169190, intValue, -1, "com.galvimex.radiovision.android.ui.series.ComposableSingletons$SeriesDetailScreenKt.lambda-12.<anonymous> (SeriesDetailScreen.kt:505)");
            }
            IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), "Más opciones", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
