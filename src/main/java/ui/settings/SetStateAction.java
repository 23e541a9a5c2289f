/*
 * A no-argument callback that writes a Boolean into a MutableState, choosing the value from an
 * action id fixed at construction. Several call sites can share this one class by passing
 * different ids, and each call returns Unit.
 */
package ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class SetStateAction implements Function0 {
    public final int actionId;
    public final MutableState state;

    public SetStateAction(MutableState state, int actionId) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        // Ids 4, 5 and 6 write true, while ids 0 to 3, 7 and any other id write false. For
        // example, actionId 5 sets the state to TRUE, and actionId 9 falls to the default branch
        // and sets FALSE.
        switch(this.actionId) {
            case 0: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 1: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 2: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 3: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 4: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 5: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 6: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 7: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                List textColorOptions = VideoPlayerSettingsKt.textColorOptions;
                state.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
