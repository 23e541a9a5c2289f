/*
 * Draws a 28 dp timer icon whose tint follows a captured state. Unlike the singleton icons, each
 * instance holds its own state holder and is built by its caller. Because the state is read during
 * composition, a change to it recomposes the icon with the new tint.
 */
package app.player;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.TimerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimerIconLambda implements Function2 {
    /**
     * Only whether this state holds null matters to the tint; the value itself is never inspected.
     */
    public final MutableState $tintState;

    public TimerIconLambda(MutableState mutableState) {
        this.$tintState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the changed bits pass this test and the composer allows
        // skipping, so a tint change alone relies on the state read below to trigger
        // recomposition.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The traced key is not one of the fixed keys in the lambda holder classes, since
                // this lambda is built with captured state rather than as a shared singleton.
                ComposerKt.traceEventStart(-1414935745, ((Number) obj2).intValue(), -1, "com.galvimex.radiovision.android.ui.player.PlayerOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerOverlay.kt:338)");
            }
            // Highlighted while the state holds a value, white otherwise
            IconKt.Icon_ww6aTOc(TimerKt.getTimer(Icons.INSTANCE.getDefault()), (String) null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(28)), this.$tintState.getValue() != null ? PlayerOverlayKt.activeIconTint : Color.Companion.getWhite_0d7_KjU(), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
