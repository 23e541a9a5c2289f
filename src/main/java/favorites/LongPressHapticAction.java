/*
 * Runs on a long press. If the captured $expanded flag is false, it gives long-press haptic
 * feedback and opens the menu by setting $expandedState to true.
 */
package favorites;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* compiled from: FavoritesScreen.kt */
public final class LongPressHapticAction implements Function0 {
    public final boolean $expanded;
    public final MutableState<Boolean> $expandedState;
    public final HapticFeedback $haptic;

    public LongPressHapticAction(boolean z, HapticFeedback hapticFeedback, MutableState<Boolean> mutableState) {
        this.$expanded = z;
        this.$haptic = hapticFeedback;
        this.$expandedState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The check uses the captured flag, not the live state. A press is ignored only when the
        // action was built while the flag was true.
        if (!this.$expanded) {
            this.$haptic.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
            // Feedback comes before the state change, so the buzz is triggered before the menu is
            // marked open.
            this.$expandedState.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
