/*
 * Draws the label of one view-mode tab as 12 sp text on a single line, ending in an ellipsis when
 * the text does not fit.
 */
package app.player;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.TextUnitKt;

/* compiled from: PlayerScreen.kt */
public final class ViewModeTextLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The label text, passed straight to Text.
     */
    public final String text;

    public ViewModeTextLambda(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The text is redrawn unless the low two bits of changed equal 2 and the composer allows
        // skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1801540413, changed, -1, "com.example.tvapp.android.ui.player.ViewModeTabRow.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1056)");
            }
            // 120822 is 0x1FFFF with bits 0, 3, 11 and 13 cleared, so only the text, the font
            // size, the ellipsis overflow and maxLines 1 are supplied. Long labels are therefore
            // cut off rather than wrapped onto a second line.
            TextKt.Text__4IGK_g(this.text, null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 3072, 3120, 120822);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
