/*
 * Passes the filled Share icon to SeriesDetailComponents.MenuOptionContent, the same as
 * DetailShareButtonComposable but under a separate trace key. It is a stateless singleton.
 */
package ui.series;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class DetailShareIconComposable implements Function2 {
    public static final DetailShareIconComposable INSTANCE = new DetailShareIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Nothing is redrawn when the two low bits of the changed mask are 2 and the composer is
        // skipping; skipToGroupEnd is called instead.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1329390430, intValue, -1, "com.galvimex.radiovision.android.ui.series.ComposableSingletons$SeriesDetailScreenKt.lambda-13.<anonymous> (SeriesDetailScreen.kt:517)");
            }
            // Any change to how the share entry looks belongs in MenuOptionContent, since this
            // body passes only the icon.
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
