/*
 * Draws the auto-mirrored back-arrow icon with the content description "Volver" as a composable
 * body that reads no state. SettingsComposables wraps its single shared instance once, as
 * lambda_6, and that lambda is reused wherever it is placed.
 */
package ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ArrowBackIconComposable implements kotlin.jvm.functions.Function2 {
    public static final ArrowBackIconComposable instance = new ArrowBackIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int objIntValue = ((Number) obj2).intValue();
        // When the change bits report nothing new and the composer allows skipping, drawing is
        // skipped and the body jumps to the group end, so recomposition keeps the icon it drew
        // before.
        if ((objIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1871325001, objIntValue, -1, "com.example.radiovision.android.ui.settings.ComposableSingletons$HiddenChannelsScreenKt.lambda-6.<anonymous> (HiddenChannelsScreen.kt:129)");
            }
            // The null modifier and 0L tint leave the icon's size and color to the library
            // defaults.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Volver", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
