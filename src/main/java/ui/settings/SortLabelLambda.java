/*
 * Renders the label of the sort toggle on the hidden-channels screen from a shared Boolean flag.
 * While the flag is true the label reads "Terminar ordenación" in the screen's accent color and
 * semibold weight; otherwise it reads "Ordenar" in white and normal weight.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;

public final class SortLabelLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Read through HiddenChannelsScreen.getFlag, so the label recomposes whenever the flag
     * changes.
     */
    public final MutableState sortingState;

    public SortLabelLambda(MutableState sortingState) {
        this.sortingState = sortingState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // When the low two bits of the changed flags equal 2 and the composer may skip, the
        // previous label is kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-961226790, i, -1, "com.galvimex.radiovision.android.ui.settings.HiddenChannelsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HiddenChannelsScreen.kt:148)");
        }
        MutableState state = this.sortingState;
        // The flag is read three times, once each for text, color and weight; all three reads
        // happen in the same composition, so they agree.
        TextKt.Text__4IGK_g(HiddenChannelsScreen.getFlag(state) ? "Terminar ordenación" : "Ordenar", null, HiddenChannelsScreen.getFlag(state) ? HiddenChannelsScreen.accentColor : Color.Companion.getWhite_0d7_KjU(), 0L, null, HiddenChannelsScreen.getFlag(state) ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131034);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return unit;
        }
        return unit;
    }
}
