/*
 * Emits the white fullscreen icon at 28 dp with a content description. It is the body of
 * PlayerOverlayLambdas.composableF, which shares the key traced here. The body holds no state, so
 * the single INSTANCE serves every composition.
 */
package app.player;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FullscreenKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FullscreenIconLambda implements Function2 {
    public static final FullscreenIconLambda INSTANCE = new FullscreenIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The icon is skipped only when the changed bits pass this test and the composer allows
        // skipping; otherwise it is drawn again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1398315000, ((Number) obj2).intValue(), -1, "com.galvimex.radiovision.android.ui.player.ComposableSingletons$PlayerOverlayKt.lambda-6.<anonymous> (PlayerOverlay.kt:534)");
            }
            // Size and white tint are set here, so callers of composableF cannot resize the icon
            // through this body.
            IconKt.Icon_ww6aTOc(FullscreenKt.getFullscreen(Icons.INSTANCE.getDefault()), "Pantalla completa", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(28)), Color.Companion.getWhite_0d7_KjU(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
