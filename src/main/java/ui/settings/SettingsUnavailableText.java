/*
 * Renders the bold "No disponible" (Not available) text with the theme's onSurface colour and
 * titleMedium typography, from one stateless static instance. It draws the same result as
 * SettingsUnavailableLabel, differing only in the key sent to tracing.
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

public final class SettingsUnavailableText implements Function2 {
    public static final SettingsUnavailableText instance = new SettingsUnavailableText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips drawing when the flags say nothing changed and the composer permits skipping,
        // keeping the earlier text.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2010838858, changed, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:78)");
            }
            // Both theme reads go through the composer, so a theme switch recomposes this text
            // with new values.
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            TextStyle titleMedium = materialTheme.getTypography(composer, MaterialTheme.$stable).getTitleMedium();
            // The weight and colour given here override the titleMedium style's own values, while
            // the other null and zero slots leave Text's defaults in place.
            TextKt.Text__4IGK_g("No disponible", null, materialTheme.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 196614, 0, 65498);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
