/*
 * Draws a white replay-10 icon at 28dp with the accessibility label "-10s", as a stateless
 * composable function kept in one shared instance. VideoPlayerComposables wraps that instance in
 * rewind10Lambda under the same key that the trace call here uses, so the two keys should stay
 * equal.
 */
package app.playback.subtitle;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.Replay10Kt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

/* compiled from: VideoPlayerScreen.kt */
public final class Rewind10IconComposable implements kotlin.jvm.functions.Function2 {
    /**
     * A single instance is enough because invoke reads no fields, so all callers share it.
     */
    public static final Rewind10IconComposable instance = new Rewind10IconComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped when the low two flag bits equal 2 and the composer allows skipping,
        // because nothing drawn here depends on inputs.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are guarded by the same check inside one branch, so they always
            // pair.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1135244963, intValue, -1, "com.example.mediaplayer.android.ui.video.ComposableSingletons$VideoPlayerScreenKt.lambda-7.<anonymous> (VideoPlayerScreen.kt:679)");
            }
            ImageVector replay10 = Replay10Kt.getReplay10(Icons.Filled.INSTANCE);
            long white = Color.Companion.getWhite_0d7_KjU();
            IconKt.Icon_ww6aTOc(replay10, "-10s", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(28)), white, composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
