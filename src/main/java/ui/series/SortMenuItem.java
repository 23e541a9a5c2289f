/*
 * Composable body that renders one text label at 14 sp, styled by a selected flag: progress colour
 * and semi-bold when selected, otherwise white at normal weight.
 */
package ui.series;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SortMenuItem implements Function2 {
    /**
     * Fixed at construction, so a change of selection needs a new instance rather than a mutation.
     */
    public final boolean selected;
    public final String text;

    public SortMenuItem(boolean selected, String text) {
        this.selected = selected;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips recomposition when the low two bits of changed are 2 and the composer allows
        // skipping; otherwise the label is drawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(86329630, changed, -1, "com.galvimex.radiovision.android.ui.series.SortMenuItem.<anonymous> (SeriesCategoryScreen.kt:309)");
            }
            String label = this.text;
            boolean isSelected = this.selected;
            // For example, selected true gives the progress colour here and FontWeight SemiBold
            // below, while false gives white and Normal.
            long color = isSelected ? SeriesCategoryScreenKt.getProgressColor() : Color.Companion.getWhite_0d7_KjU();
            TextKt.Text__4IGK_g(label, null, color, TextUnitKt.getSp(14), null, isSelected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
