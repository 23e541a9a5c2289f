/*
 * Long-press handler that plays the platform long-press haptic and then hands the captured movie
 * to a callback.
 */
package movies;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model2.Movie;

public final class LongPressHapticAction implements Function0 {
    public final HapticFeedback hapticFeedback;
    public final Function1 onLongPress;
    public final Movie movie;

    public LongPressHapticAction(HapticFeedback hapticFeedback, Function1 onLongPress, Movie movie) {
        this.hapticFeedback = hapticFeedback;
        this.onLongPress = onLongPress;
        this.movie = movie;
    }

    @Override
    public final Object invoke() {
        int longPress = HapticFeedbackType.Companion.getLongPress_5zf0vsI();
        // The feedback is triggered before the callback runs, so it still plays even if the
        // callback throws.
        this.hapticFeedback.performHapticFeedback_CdsT49E(longPress);
        this.onLongPress.invoke(this.movie);
        return Unit.INSTANCE;
    }
}
