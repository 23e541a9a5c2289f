/*
 * Draws the filled settings icon in white, with the content description "Configuración" and no
 * modifier, as a stateless composable body shared through INSTANCE. The trace calls around it run
 * only while a trace is active.
 */
package app.playback.subtitle;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsIconComposable implements Function2 {
    public static final SettingsIconComposable INSTANCE = new SettingsIconComposable();

    @Override
    public final Object invoke(Object rawComposer, Object num) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) num).intValue();
        // The body is skipped only when the change mask's low two bits equal 2 and the composer
        // can skip. skipToGroupEnd then keeps its group position in step.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(364191666, intValue, -1, "com.galvimex.radiovision.android.ui.video.ComposableSingletons$VideoPlayerScreenKt.lambda-5.<anonymous> (VideoPlayerScreen.kt:665)");
            }
            IconKt.Icon_ww6aTOc(SettingsKt.getSettings(Icons.Filled.INSTANCE), "Configuración", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
