/*
 * Draws the default search magnifier, tinted with the theme's onSurfaceVariant colour, as a
 * stateless composable block shared through one static instance.
 */
package ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadsSearchIcon implements Function2 {
    public static final DownloadsSearchIcon instance = new DownloadsSearchIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips emission and keeps the prior output when the flags show no change and skipping is
        // allowed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1938070033, changed, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$DownloadsScreenKt.lambda-4.<anonymous> (DownloadsScreen.kt:82)");
            }
            // The null description marks the icon as decorative, so accessibility services pass
            // over it. The tint is read from the current theme on every run, so a theme change
            // recolours the icon.
            IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.INSTANCE.getDefault()), null, null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
