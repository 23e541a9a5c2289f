/*
 * Emits a white downward-arrow icon with a content description as the body of
 * PlayerOverlayLambdas.composableA, under the key traced here. It captures nothing, so one
 * INSTANCE is shared.
 */
package app.player;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MinimizeIconLambda implements Function2 {
    public static final MinimizeIconLambda INSTANCE = new MinimizeIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Recomposition is skipped only when the changed bits pass this test and the composer
        // allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1897060852, ((Number) obj2).intValue(), -1, "com.galvimex.radiovision.android.ui.player.ComposableSingletons$PlayerOverlayKt.lambda-1.<anonymous> (PlayerOverlay.kt:240)");
            }
            // A null modifier is passed, so no 28 dp size is applied, unlike the fullscreen or
            // close icons.
            IconKt.Icon_ww6aTOc(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.INSTANCE.getDefault()), "Minimizar", (Modifier) null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
