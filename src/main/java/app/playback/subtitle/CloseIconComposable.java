/*
 * Draws the filled close icon in white at a fixed 28 dp square, with the content description
 * "Cerrar", as a stateless composable body shared through INSTANCE.
 */
package app.playback.subtitle;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconComposable implements Function2 {
    public static final CloseIconComposable INSTANCE = new CloseIconComposable();

    @Override
    public final Object invoke(Object rawComposer, Object num) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) num).intValue();
        // Drawing is skipped only when the change mask's low two bits equal 2 and the composer can
        // skip. Otherwise the icon is emitted, wrapped in trace start and end calls while a trace
        // is running.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1876856623, intValue, -1, "com.galvimex.radiovision.android.ui.video.ComposableSingletons$VideoPlayerScreenKt.lambda-1.<anonymous> (VideoPlayerScreen.kt:617)");
            }
            ImageVector close = CloseKt.getClose(Icons.Filled.INSTANCE);
            long white_0d7_KjU = Color.Companion.getWhite_0d7_KjU();
            // Unlike the other icon bodies in this package, this one gets an explicit size
            // modifier instead of null.
            IconKt.Icon_ww6aTOc(close, "Cerrar", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(28)), white_0d7_KjU, composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
