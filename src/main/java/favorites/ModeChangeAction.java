/*
 * Two-argument callback that forwards a from and a to position to the captured ProgressViewModel,
 * choosing the reorder method by its mode.
 */
package favorites;

import app.account.ProgressViewModel;
import kotlin.jvm.functions.Function2;

public final class ModeChangeAction implements Function2 {
    public final int mode;
    public final ProgressViewModel handler;

    public ModeChangeAction(ProgressViewModel handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        // Both arguments must be Integer instances; anything else fails the cast.
        int intValue = ((Integer) p1).intValue();
        int n = ((Integer) p2).intValue();
        kotlin.Unit unit = null;
        // Modes 0 and 1 reorder genres; 2 and every other value, negatives included, reorder
        // categories. Example: mode 2 with (1, 3) calls reorderCategories(1, 3).
        switch (mode) {
            case 0:
                this.handler.reorderGenres(intValue, n);
                unit = kotlin.Unit.INSTANCE;
                break;

            case 1:
                this.handler.reorderGenres(intValue, n);
                unit = kotlin.Unit.INSTANCE;
                break;

            case 2:
                this.handler.reorderCategories(intValue, n);
                unit = kotlin.Unit.INSTANCE;
                break;

            default:
                this.handler.reorderCategories(intValue, n);
                unit = kotlin.Unit.INSTANCE;
        }
        return unit;
    }
}
