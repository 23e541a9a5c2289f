/*
 * Composable body that draws the bold text "Ajustes IPTV" for a title slot and keeps no state of
 * its own. IptvSettingsComposables wraps its single instance into a shared lambda.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

public final class IptvSettingsTitleComposable implements kotlin.jvm.functions.Function2 {
    public static final IptvSettingsTitleComposable instance = new IptvSettingsTitleComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int objIntValue = ((Number) obj2).intValue();
        // The body is skipped when the change bits show no change and the composer permits
        // skipping, because the text depends on no input.
        if ((objIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1232988268, objIntValue, -1, "com.example.radiovision.android.ui.settings.ComposableSingletons$IptvSettingsScreenKt.lambda-1.<anonymous> (IptvSettingsScreen.kt:63)");
            }
            // Only the string and the bold weight are set; color, size and the rest fall back to
            // the Text defaults and the surrounding text style.
            TextKt.Text__4IGK_g("Ajustes IPTV", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
