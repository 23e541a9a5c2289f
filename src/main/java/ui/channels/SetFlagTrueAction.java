/*
 * Zero-argument action that sets the captured MutableState to Boolean.TRUE and returns Unit. $op 0
 * and every other value do the same thing.
 */
package ui.channels;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagTrueAction implements Function0 {
    public final int $op;
    public final MutableState state;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.$op) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }

    public SetFlagTrueAction(MutableState mutableState, int i) {
        this.$op = i;
        this.state = mutableState;
    }
}
