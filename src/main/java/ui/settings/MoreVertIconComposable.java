/*
 * Composable body that draws the default filled vertical-dots icon with the content description
 * "Más opciones". SettingsComposables wraps its shared instance under the same key this body
 * passes to traceEventStart.
 */
package ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class MoreVertIconComposable implements kotlin.jvm.functions.Function2 {
    public static final MoreVertIconComposable instance = new MoreVertIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int objIntValue = ((Number) obj2).intValue();
        // Skips drawing when the change bits show no change and the composer allows skipping, and
        // reuses the earlier output.
        if ((objIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1858799406, objIntValue, -1, "com.example.radiovision.android.ui.settings.ComposableSingletons$HiddenChannelsScreenKt.lambda-7.<anonymous> (HiddenChannelsScreen.kt:136)");
            }
            // The content description gives screen readers a label for an icon that has no visible
            // text.
            IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "Más opciones", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
