/*
 * Shows a bold "No disponible" (Not available) notice in the theme's titleMedium style and
 * onSurface colour, as a stateless composable block kept in one static instance. It draws the same
 * output as SettingsUnavailableText, and only the trace key differs.
 */
package ui.settings;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsUnavailableLabel implements Function2 {
    public static final SettingsUnavailableLabel instance = new SettingsUnavailableLabel();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips the run when the flags show no change and the composer permits skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1693937119, changed, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-5.<anonymous> (SettingsScreen.kt:112)");
            }
            // Typography and colour are read through the composer on each run, so the text follows
            // theme changes.
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            TextStyle titleMedium = materialTheme.getTypography(composer, MaterialTheme.$stable).getTitleMedium();
            // The titleMedium style is combined with the bold weight and onSurface colour passed
            // as separate arguments, which take precedence over the style's own values; the
            // remaining null and zero slots keep Text's defaults.
            TextKt.Text__4IGK_g("No disponible", null, materialTheme.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 196614, 0, 65498);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
