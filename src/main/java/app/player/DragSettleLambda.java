/*
 * Settles a vertical drag once it ends. Given the release velocity, it clears the dragging flag
 * and snaps the offset either to 0 or to the full screen height. invoke copies the captured states
 * into a new instance that carries the velocity and runs its body at once, because the body never
 * suspends.
 */
package app.player;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class DragSettleLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Release velocity read from the second argument of invoke; negative values mean upward
     * movement in screen coordinates.
     */
    public float F$0;
    public final MutableState<Boolean> $isDragging;
    public final MutableFloatState $offsetY;
    public final State<Integer> $screenHeight$delegate;

    public DragSettleLambda(MutableState<Boolean> mutableState, State<Integer> state, MutableFloatState mutableFloatState, Continuation completion) {
        super(3, completion);
        this.$isDragging = mutableState;
        this.$screenHeight$delegate = state;
        this.$offsetY = mutableFloatState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The first argument is ignored; only the velocity and the continuation are used.
        float floatValue = ((Number) p2).floatValue();
        Continuation cont = (Continuation) p3;
        final MutableFloatState $offsetY = this.$offsetY;
        // A fresh instance per call keeps each release's velocity apart from any other call's.
        DragSettleLambda dragSettleLambda = new DragSettleLambda(this.$isDragging, this.$screenHeight$delegate, $offsetY, cont);
        dragSettleLambda.F$0 = floatValue;
        return dragSettleLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // A velocity below -400 counts as a fast upward fling; from here the flag also means
        // "settle at 0".
        boolean velocityUp = this.F$0 < -400.0f;
        this.$isDragging.setValue(Boolean.FALSE);
        // This is float division, so a height of 2001 gives a threshold of 1000.5.
        float threshold = ((float) this.$screenHeight$delegate.getValue().intValue()) / 2.0f;
        // Settle at 0 on a fast upward fling or before the halfway point, otherwise at the full screen height
        if (!velocityUp) {
            float currentY = this.$offsetY.getFloatValue();
            if (currentY < threshold) {
                velocityUp = true;
            }
        }
        // Example with height 2000: velocity -100 at offset 600 settles at 0, while at offset 1400
        // it settles at 2000. Velocity -500 settles at 0 from any offset.
        this.$offsetY.setFloatValue(velocityUp ? 0.0f : (float) this.$screenHeight$delegate.getValue().intValue());
        return Unit.INSTANCE;
    }
}
