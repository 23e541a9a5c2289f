/*
 * No-argument callback that writes the float captured at construction into the captured
 * MutableFloatState each time it runs, returning Unit.
 */
package favorites;

import androidx.compose.runtime.MutableFloatState;

public final class SetFloatValueAction implements kotlin.jvm.functions.Function0 {
    public final float value;
    public final MutableFloatState state;

    public SetFloatValueAction(float f, MutableFloatState state) {
        this.value = f;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setFloatValue(this.value);
        return kotlin.Unit.INSTANCE;
    }
}
