/*
 * Emits a white closed-caption icon with a content description as the body of
 * PlayerOverlayLambdas.composableC, whose key matches the one traced here. The body holds no
 * state, so one shared INSTANCE serves every composition.
 */
package app.player;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClosedCaptionKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionsIconLambda implements Function2 {
    public static final CaptionsIconLambda INSTANCE = new CaptionsIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The icon is skipped only when the changed bits pass this test and the composer allows
        // skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-16278869, ((Number) obj2).intValue(), -1, "com.galvimex.radiovision.android.ui.player.ComposableSingletons$PlayerOverlayKt.lambda-3.<anonymous> (PlayerOverlay.kt:282)");
            }
            // A null modifier is passed, so unlike the 28 dp icons in this package no size is set
            // here and the icon keeps its default size.
            IconKt.Icon_ww6aTOc(ClosedCaptionKt.getClosedCaption(Icons.INSTANCE.getDefault()), "Subtítulos", (Modifier) null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
