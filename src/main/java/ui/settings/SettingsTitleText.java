/*
 * Emits the bold "Configuración" (Settings) title as a stateless composable block shared through
 * one static instance.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsTitleText implements Function2 {
    public static final SettingsTitleText instance = new SettingsTitleText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skipped when the flags show no change and the composer allows it, so the earlier title
        // stays in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(16159525, changed, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-7.<anonymous> (SettingsScreen.kt:153)");
            }
            // The colour and style slots are left at zero and null, so the text takes the
            // surrounding defaults, and only the bold weight is forced.
            TextKt.Text__4IGK_g("Configuración", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
