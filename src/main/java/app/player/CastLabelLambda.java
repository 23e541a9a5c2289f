/*
 * Draws one fixed semi-bold Text label for the cast dialog as a stateless singleton composable
 * lambda, which ComposableLambdas wraps as castLabelLambda.
 */
package app.player;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

/* compiled from: AndroidTvCastDialog.kt */
public final class CastLabelLambda implements kotlin.jvm.functions.Function2 {
    /**
     * A single shared instance is enough because the lambda captures nothing.
     */
    public static final CastLabelLambda INSTANCE = new CastLabelLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The label is redrawn unless the changed mask's low two bits are 2 and the composer may
        // skip.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-203730048, changed, -1, "com.example.tvapp.android.ui.player.ComposableSingletons$AndroidTvCastDialogKt.lambda-3.<anonymous> (AndroidTvCastDialog.kt:313)");
            }
            // 131038 is 0x1FFFF with bits 0 and 5 cleared, so only the text and the font weight
            // are supplied and every other parameter takes its default.
            TextKt.Text__4IGK_g("Enviar a TV", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
