/*
 * Composable label for a schedule button: a white, semibold Text whose wording depends on one
 * captured boolean.
 */
package app.player;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;

public final class ScheduleLabelContent implements kotlin.jvm.functions.Function2 {
    public final boolean $state;

    public ScheduleLabelContent(boolean z) {
        this.$state = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Skips drawing when the low two bits of the mask equal 2 and the composer reports
        // skipping.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1560343102, iIntValue, -1, "com.galvimex.radiovision.android.ui.player.EpgColumnsView.<anonymous> (EpgColumnsView.kt:91)");
            }
            // True shows the Spanish for "planned playback" and false the Spanish for "plan
            // playback"; only the text, colour and weight are set, and everything else keeps the
            // Text defaults.
            TextKt.Text__4IGK_g(this.$state ? "Reproducción planificada" : "Planificar reproducción", null, Color.Companion.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
