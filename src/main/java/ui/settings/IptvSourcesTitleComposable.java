/*
 * Composable body that draws the bold text "Fuentes IPTV", suited to a title slot. One shared
 * instance serves every composition.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

public final class IptvSourcesTitleComposable implements kotlin.jvm.functions.Function2 {
    public static final IptvSourcesTitleComposable instance = new IptvSourcesTitleComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int objIntValue = ((Number) obj2).intValue();
        // When no input changed and skipping is allowed, it jumps to the group end and keeps the
        // text from the earlier composition.
        if ((objIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1760458237, objIntValue, -1, "com.example.radiovision.android.ui.settings.ComposableSingletons$IptvSourcesScreenKt.lambda-1.<anonymous> (IptvSourcesScreen.kt:117)");
            }
            // Everything except the string and the bold weight is left to the Text defaults, so
            // color and size follow the surrounding theme and text style.
            TextKt.Text__4IGK_g("Fuentes IPTV", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
