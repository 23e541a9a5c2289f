/*
 * Draws the player screen's back arrow as a stateless composable body. The shared INSTANCE is
 * wrapped by PlayerScreenLambdas.composableG under the same key that is traced here. Each
 * composition either skips or emits one white 28 dp auto-mirrored arrow.
 */
package app.player;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the changed bits pass this mask test and the composer
        // reports that it may skip; in every other case the icon is emitted again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end sit behind the same isTraceInProgress check, so a section is
            // opened and closed only while tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1689671257, ((Number) obj2).intValue(), -1, "com.galvimex.radiovision.android.ui.player.ComposableSingletons$PlayerScreenKt.lambda-7.<anonymous> (PlayerScreen.kt:734)");
            }
            // The auto-mirrored arrow flips in right-to-left layouts; the 28 dp size and white
            // tint are fixed here, not by the caller.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Volver", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(28)), Color.Companion.getWhite_0d7_KjU(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
