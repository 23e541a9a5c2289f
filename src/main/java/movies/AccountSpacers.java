/*
 * Draws one sort-menu label as Text, with its colour and weight set by whether the entry is
 * selected. The selected flag and the label text are fixed at construction and read on each
 * invoke, which receives the Composer and the changed mask from the Compose runtime.
 */
package movies;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountSpacers implements Function2 {
    public final boolean $selected;
    public final String $label;

    public AccountSpacers(boolean selected, String label) {
        this.$selected = selected;
        this.$label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = ((Number) p2).intValue();
        // When the low two bits of the mask equal 2 and the composer reports it may skip, nothing
        // needs redrawing, so the group is skipped and Text is not emitted again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(351280961, i, -1, "com.example.mediaapp.android.ui.movies.SortMenuItem.<anonymous> (MovieCategoryScreen.kt:308)");
            }
            boolean selected = this.$selected;
            // A selected entry uses the progress colour and semi-bold weight; an unselected one
            // uses white and normal weight.
            long color = selected ? MovieCategoryScreenKt.getProgressColor() : Color.Companion.getWhite_0d7_KjU();
            FontWeight semiBold = selected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
            // Text is drawn at 14 sp, and the null and zero arguments are left to Text's own
            // defaults.
            TextKt.Text__4IGK_g(this.$label, null, color, TextUnitKt.getSp(14), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
