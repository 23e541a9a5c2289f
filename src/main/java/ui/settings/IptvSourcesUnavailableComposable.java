/*
 * Composable body that draws the bold message "No disponible" in the theme's titleMedium style and
 * onSurface color. Both are read from MaterialTheme during composition, so the text follows theme
 * changes without any state of its own.
 */
package ui.settings;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

public final class IptvSourcesUnavailableComposable implements kotlin.jvm.functions.Function2 {
    public static final IptvSourcesUnavailableComposable instance = new IptvSourcesUnavailableComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int objIntValue = ((Number) obj2).intValue();
        // Skips to the group end when the change bits say nothing changed and the composer allows
        // skipping.
        if ((objIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1989274853, objIntValue, -1, "com.example.radiovision.android.ui.settings.ComposableSingletons$IptvSourcesScreenKt.lambda-11.<anonymous> (IptvSourcesScreen.kt:235)");
            }
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            TextStyle titleMedium = materialTheme.getTypography(composer, i).getTitleMedium();
            // The explicit bold weight overrides whatever weight titleMedium carries, while its
            // size and other settings are kept; the explicit color likewise takes precedence over
            // any color in the style.
            TextKt.Text__4IGK_g("No disponible", null, materialTheme.getColorScheme(composer, i).getOnSurface_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 196614, 0, 65498);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
