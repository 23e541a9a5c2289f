/*
 * Copies the selected category into a second mutable state, but only when not in TV mode. create
 * makes a new instance that carries the same flag and states. invoke creates one and runs it
 * immediately, and invokeSuspend performs the copy without suspending. A null selection leaves the
 * target state unchanged, and so does TV mode.
 */
package app.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import model2.LiveCategory;

public final class StateSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final boolean isTv;
    /**
     * Its value is cast to LiveCategory when read.
     */
    public final State selectedCategoryId;
    public final MutableState tickCategory;

    public StateSyncCoroutine(boolean isTv, State selectedCategoryId, MutableState tickCategory, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.isTv = isTv;
        this.selectedCategoryId = selectedCategoryId;
        this.tickCategory = tickCategory;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        State selectedCategoryId = this.selectedCategoryId;
        MutableState tickCategory = this.tickCategory;
        return new StateSyncCoroutine(this.isTv, selectedCategoryId, tickCategory, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is passed to create as its value argument and is not used otherwise.
        StateSyncCoroutine syncCoroutine = (StateSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value returned by invokeSuspend is dropped and Unit is returned in its place.
        syncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // In TV mode nothing is copied and the target state keeps whatever it held.
        if (!this.isTv) {
            int flags = ChipState.flags;
            State selectedCategoryId = this.selectedCategoryId;
            // copies the selected category into the tick state when there is one
            if ((LiveCategory) selectedCategoryId.getValue() != null) {
                LiveCategory liveCategory = (LiveCategory) selectedCategoryId.getValue();
                this.tickCategory.setValue(liveCategory);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
