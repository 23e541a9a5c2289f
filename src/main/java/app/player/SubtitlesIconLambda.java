/*
 * Emits a white 28 dp subtitles icon with no content description as the body of
 * PlayerOverlayLambdas.composableE, under the key traced here. One shared INSTANCE serves every
 * composition.
 */
package app.player;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SubtitlesKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubtitlesIconLambda implements Function2 {
    public static final SubtitlesIconLambda INSTANCE = new SubtitlesIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Re-emission is skipped only when the changed bits pass this test and the composer allows
        // skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1233521416, ((Number) obj2).intValue(), -1, "com.galvimex.radiovision.android.ui.player.ComposableSingletons$PlayerOverlayKt.lambda-5.<anonymous> (PlayerOverlay.kt:326)");
            }
            // A null content description makes the icon decorative, so accessibility services get
            // no label for it; any label must come from the surrounding element.
            IconKt.Icon_ww6aTOc(SubtitlesKt.getSubtitles(Icons.INSTANCE.getDefault()), (String) null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(28)), Color.Companion.getWhite_0d7_KjU(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
