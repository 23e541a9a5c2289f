/*
 * Emits a white cast icon with a content description as the body of
 * PlayerOverlayLambdas.composableB, which uses the same key traced below. Because it captures
 * nothing, the single INSTANCE is reused for every composition.
 */
package app.player;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CastKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CastIconLambda implements Function2 {
    public static final CastIconLambda INSTANCE = new CastIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Recomposition is skipped only when the changed bits pass this test and the composer
        // allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-427229836, ((Number) obj2).intValue(), -1, "com.galvimex.radiovision.android.ui.player.ComposableSingletons$PlayerOverlayKt.lambda-2.<anonymous> (PlayerOverlay.kt:279)");
            }
            // No modifier is given, so no fixed size is applied, unlike the 28 dp icons.
            IconKt.Icon_ww6aTOc(CastKt.getCast(Icons.INSTANCE.getDefault()), "Cast", (Modifier) null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
