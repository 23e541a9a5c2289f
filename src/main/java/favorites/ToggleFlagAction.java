/*
 * No-argument callback that flips one of three boolean states, chosen by the current value of the
 * captured selection index. Each call reads the index fresh, so the state it toggles follows the
 * selection at the moment of the call, not when the action was built.
 */
package favorites;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class ToggleFlagAction implements kotlin.jvm.functions.Function0 {
    /**
     * Both kind 0 and any other kind run the same selection logic.
     */
    public final int kind;
    /**
     * Selection 0 maps to expandedA and 2 to expandedB; every other value, including 1, maps to
     * expandedC.
     */
    public final MutableIntState selectionIndex;
    public final MutableState expandedA;
    public final MutableState expandedB;
    public final MutableState expandedC;

    public ToggleFlagAction(MutableIntState selIndex, MutableState expanded1, MutableState expanded2,
                            MutableState expanded3,
                            int kind) {
        this.kind = kind;
        this.selectionIndex = selIndex;
        this.expandedA = expanded1;
        this.expandedB = expanded2;
        this.expandedC = expanded3;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState expanded3 = this.expandedC;
        MutableState expanded2 = this.expandedB;
        MutableState exp1 = this.expandedA;
        IntState intState = this.selectionIndex;
        switch (this.kind) {
            case 0:
                int screenValue = FavoritesScreenKt.screenValue;
                int sel = intState.getIntValue();
                DiscoverComponents tab = DiscoverComponents.TV;
                if (sel == 0) {
                    // Each toggle reads the Boolean, inverts it with XOR true and writes it back,
                    // so the three states must hold Boolean values for the cast to succeed.
                    // Example: selection 2 with expandedB false sets it to true, and a second call
                    // sets it back.
                    exp1.setValue(((Boolean) exp1.getValue()).booleanValue() ^ true);
                } else if (sel == 2) {
                    expanded2.setValue(((Boolean) expanded2.getValue()).booleanValue() ^ true);
                } else {
                    expanded3.setValue(((Boolean) expanded3.getValue()).booleanValue() ^ true);
                }
                return unit;

            default:
                int screenValue2 = FavoritesScreenKt.screenValue;
                int selectedIndex = intState.getIntValue();
                DiscoverComponents tab2 = DiscoverComponents.TV;
                if (selectedIndex == 0) {
                    exp1.setValue(((Boolean) exp1.getValue()).booleanValue() ^ true);
                } else if (selectedIndex == 2) {
                    expanded2.setValue(((Boolean) expanded2.getValue()).booleanValue() ^ true);
                } else {
                    expanded3.setValue(((Boolean) expanded3.getValue()).booleanValue() ^ true);
                }
                return unit;
        }
    }
}
