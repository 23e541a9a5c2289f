/*
 * Draws the auto-mirrored back arrow labelled "Volver" (Back) for accessibility, as a stateless
 * composable block shared through one static instance.
 */
package ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadsBackIcon implements Function2 {
    /**
     * Holds no state, so one instance serves every caller; DownloadsComposables wraps it under the
     * same key that is used for tracing here.
     */
    public static final DownloadsBackIcon instance = new DownloadsBackIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Reuses the earlier icon when the flags report no change and the composer permits
        // skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1348241135, changed, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$DownloadsScreenKt.lambda-2.<anonymous> (DownloadsScreen.kt:45)");
            }
            // The auto-mirrored arrow flips in right-to-left layouts.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Volver", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
