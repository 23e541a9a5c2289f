/*
 * Draws a 20 dp filled download icon labelled "Descargar episodio" in the detail screen's
 * secondary text color, as a singleton composable body with no captured state.
 */
package ui.series;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DownloadKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

public final class DetailDownloadIconComposable implements Function2 {
    public static final DetailDownloadIconComposable INSTANCE = new DetailDownloadIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Skips to the group end when the low two changed bits are 2 and the composer is skipping.
        // Any other combination draws the icon again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(709028393, intValue, -1, "com.galvimex.radiovision.android.ui.series.ComposableSingletons$SeriesDetailScreenKt.lambda-15.<anonymous> (SeriesDetailScreen.kt:884)");
            }
            // Here the size is set through the modifier, unlike the back and more-options icons,
            // which pass null and take the default size.
            IconKt.Icon_ww6aTOc(DownloadKt.getDownload(Icons.Filled.INSTANCE), "Descargar episodio", SizeKt.size_3ABfNKs(Modifier.Companion, 20), SeriesDetailComponents.getSecondaryTextColor(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
