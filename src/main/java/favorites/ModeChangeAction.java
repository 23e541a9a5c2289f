package favorites;

import app.account.ProgressViewModel;
import b4.p;

/**
 * Forwards its two Integer arguments, in order, to a reorder call on the view model.
 */
public final class ModeChangeAction implements p {
    public final int mode;
    public final ProgressViewModel handler;

    public ModeChangeAction(ProgressViewModel handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        // Arguments that are not Integers throw ClassCastException.
        int intValue = ((Integer) p1).intValue();
        int n = ((Integer) p2).intValue();
        M3.C_2 unit = null;
        // Modes 0 and 1 reorder genres; 2 and any other value reorder categories.
        switch (mode) {
            case 0:
                this.handler.reorderGenres(intValue, n);
                unit = M3.C_2.a;
                break;

            case 1:
                this.handler.reorderGenres(intValue, n);
                unit = M3.C_2.a;
                break;

            case 2:
                this.handler.reorderCategories(intValue, n);
                unit = M3.C_2.a;
                break;

            default:
                this.handler.reorderCategories(intValue, n);
                unit = M3.C_2.a;
        }
        return unit;
    }
}
