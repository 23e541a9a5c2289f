/*
 * Draws a white replay-30 icon at 32dp with the accessibility label "-30s", as a stateless
 * composable function kept in one shared instance. VideoPlayerComposables wraps that instance in
 * rewind30Lambda under the same key that the trace call here uses, so the two keys should stay
 * equal.
 */
package app.playback.subtitle;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.Replay30Kt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

/* compiled from: VideoPlayerScreen.kt */
public final class Rewind30IconComposable implements kotlin.jvm.functions.Function2 {
    /**
     * A single instance is enough because invoke reads no fields, so all callers share it.
     */
    public static final Rewind30IconComposable instance = new Rewind30IconComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped when the low two flag bits equal 2 and the composer allows skipping,
        // because nothing drawn here depends on inputs.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2115078988, intValue, -1, "com.example.mediaplayer.android.ui.video.ComposableSingletons$VideoPlayerScreenKt.lambda-6.<anonymous> (VideoPlayerScreen.kt:676)");
            }
            ImageVector replay30 = Replay30Kt.getReplay30(Icons.Filled.INSTANCE);
            long white = Color.Companion.getWhite_0d7_KjU();
            // At 32dp, the 30-second icons are larger than the 28dp 10-second ones.
            IconKt.Icon_ww6aTOc(replay30, "-30s", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(32)), white, composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
