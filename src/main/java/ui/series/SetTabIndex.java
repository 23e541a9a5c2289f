/*
 * Zero-argument action that delivers a fixed index to a target chosen at construction. In mode 0
 * it writes the index into a MutableIntState; in mode 1 it passes the boxed index to a Function1.
 * The target is stored as Object and cast back in invoke according to the mode.
 */
package ui.series;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetTabIndex implements Function0 {
    public final int mode;
    public final int index;
    public final Object target;

    public SetTabIndex(MutableIntState mutableIntState, int index) {
        this.mode = 0;
        this.index = index;
        this.target = mutableIntState;
    }

    public SetTabIndex(Function1 function1, int index) {
        this.mode = 1;
        this.target = function1;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                int initialIndex = SeriesDetailComponents.InitialIndex;
                ((MutableIntState) target).setIntValue(index);
                break;
            // Any mode other than 0 is treated as the Function1 case, so the target must be a
            // Function1 there or the cast fails.
            default:
                ((Function1) target).invoke(Integer.valueOf(index));
                break;
        }
        return unit;
    }
}
