package app.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import model2.LiveCategory;

/**
 * Coroutine body that mirrors the selected category into the tick state. It finishes without
 * suspending.
 */
public final class StateSyncCoroutine extends S3.i_2 implements b4.p {
    public final boolean isTv;
    public final State selectedCategoryId;
    public final MutableState tickCategory;

    public StateSyncCoroutine(boolean isTv, State selectedCategoryId, MutableState tickCategory, Q3.c_2 continuation) {
        super(2, continuation);
        this.isTv = isTv;
        this.selectedCategoryId = selectedCategoryId;
        this.tickCategory = tickCategory;
    }

    @Override
    public final Q3.c_2 create(Object value, Q3.c_2 continuation) {
        State selectedCategoryId = this.selectedCategoryId;
        MutableState tickCategory = this.tickCategory;
        // Each run gets a fresh instance carrying the same flag and states.
        return new StateSyncCoroutine(this.isTv, selectedCategoryId, tickCategory, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateSyncCoroutine syncCoroutine = (StateSyncCoroutine) create((app.coroutine.A_2) obj, (Q3.c_2) obj2);
        M3.C_2 unit = M3.C_2.a;
        syncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        R3.a_2 suspended = R3.a_2.COROUTINE_SUSPENDED;
        G1.a_2.F(result);
        // On TV nothing is copied. A null selection also leaves the previous tick category in
        // place.
        if (!this.isTv) {
            int flags = ChipState.flags;
            State selectedCategoryId = this.selectedCategoryId;
            // copies the selected category into the tick state when there is one
            if ((LiveCategory) selectedCategoryId.getValue() != null) {
                LiveCategory liveCategory = (LiveCategory) selectedCategoryId.getValue();
                this.tickCategory.setValue(liveCategory);
            }
        }
        return M3.C_2.a;
    }
}
