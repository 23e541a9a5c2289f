/*
 * Composable content lambda that shows white semi-bold text reading "Reproducción planificada"
 * when playback is planned, or "Planificar reproducción" otherwise.
 */
package app.player;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScheduleLabel implements Function2 {
    public final boolean $planned;

    public ScheduleLabel(boolean z) {
        this.$planned = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two bits of `changed` equal 2 and the composer is skipping, the text is not
        // redrawn.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(382032925, changed, -1, "com.example.tvapp.android.ui.player.EpgGridView.<anonymous> (EpgGridView.kt:117)");
            }
            // Only the text, the colour and the font weight are set; the remaining null and zero
            // arguments leave the defaults in place.
            TextKt.Text__4IGK_g(this.$planned ? "Reproducción planificada" : "Planificar reproducción", null, Color.Companion.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
