/*
 * Renders a share entry by passing the filled Share icon to
 * SeriesDetailComponents.MenuOptionContent. It holds no state and is shared as a singleton.
 */
package ui.series;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class DetailShareButtonComposable implements Function2 {
    public static final DetailShareButtonComposable INSTANCE = new DetailShareButtonComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Like the other icon bodies, it skips to the group end only when the low two changed bits
        // are 2 and the composer is skipping.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1207737995, intValue, -1, "com.galvimex.radiovision.android.ui.series.ComposableSingletons$SeriesDetailScreenKt.lambda-10.<anonymous> (SeriesDetailScreen.kt:468)");
            }
            // Everything except the icon is decided inside MenuOptionContent.
            SeriesDetailComponents.MenuOptionContent(ShareKt.getShare(Icons.Filled.INSTANCE), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
