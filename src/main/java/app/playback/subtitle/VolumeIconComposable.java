/*
 * Draws the volume-up icon in white, with the content description "Audio" and no modifier, as a
 * stateless composable body shared through INSTANCE.
 */
package app.playback.subtitle;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.VolumeUpKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VolumeIconComposable implements Function2 {
    public static final VolumeIconComposable INSTANCE = new VolumeIconComposable();

    @Override
    public final Object invoke(Object rawComposer, Object num) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) num).intValue();
        // The body is skipped only when the change mask's low two bits equal 2 and the composer
        // can skip. skipToGroupEnd then keeps the group position in step.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1346048267, intValue, -1, "com.galvimex.radiovision.android.ui.video.ComposableSingletons$VideoPlayerScreenKt.lambda-2.<anonymous> (VideoPlayerScreen.kt:651)");
            }
            // The icon comes from the auto-mirrored set, so it flips horizontally in right-to-left
            // layouts, unlike the other icons here.
            IconKt.Icon_ww6aTOc(VolumeUpKt.getVolumeUp(Icons.AutoMirrored.Filled.INSTANCE), "Audio", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
