/*
 * Emits the bold "Descargas" (Downloads) title text as a stateless composable block;
 * DownloadsComposables wraps its single instance.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadsTitleText implements Function2 {
    public static final DownloadsTitleText instance = new DownloadsTitleText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Tracing is off the skip path, so a skipped run records no trace event.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2052231024, changed, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$DownloadsScreenKt.lambda-1.<anonymous> (DownloadsScreen.kt:52)");
            }
            // Only the text and the bold weight are set; the colour and style slots stay at zero
            // or null, so Text falls back to its defaults.
            TextKt.Text__4IGK_g("Descargas", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
