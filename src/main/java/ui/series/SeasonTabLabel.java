/*
 * Composable label for one season tab. It shows the season name at 13 sp: in the accent color and
 * semibold weight when this tab's index equals the selected index, otherwise in the secondary text
 * color and normal weight.
 */
package ui.series;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model2.Season;

public final class SeasonTabLabel implements Function2 {
    public final int index;
    public final Season season;
    public final int selectedIndex;

    /**
     * selectedIndex is the value captured when the label was built; it is not read from state
     * while drawing.
     */
    public SeasonTabLabel(Season season, int selectedIndex, int index) {
        this.season = season;
        this.selectedIndex = selectedIndex;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of the changed mask equal 2 and the
        // composer allows skipping.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2125829135, changedFlags, -1, "com.example.streamapp.android.ui.series.SeasonsSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:711)");
            }
            String str = this.season.getName();
            int selected = this.selectedIndex;
            int index = this.index;
            // Example: with selectedIndex 1, index 1 gets the accent color and semibold, while
            // index 0 gets the secondary color and normal weight.
            TextKt.Text__4IGK_g(str, null, selected == index ? SeriesDetailComponents.getAccentColor() : SeriesDetailComponents.getSecondaryTextColor(), TextUnitKt.getSp(13), null, selected == index ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
