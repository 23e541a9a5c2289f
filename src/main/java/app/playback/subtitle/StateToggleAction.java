/*
 * Runs a callback after adjusting a Boolean state, with the step chosen by kind. Kind 0 only
 * guards: it calls the action when the state is false and does nothing when the state is true.
 * Kinds 1 and 3 set the state true, and kinds 2, 4, 5 and any other value set it false. In those
 * branches the write always comes before the action, so the action sees the new value.
 */
package app.playback.subtitle;

import androidx.compose.runtime.MutableState;

import app.player.EpgAlertsViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class StateToggleAction implements Function0 {
    public final Function0 action;
    public final MutableState state;
    public final int kind;

    public StateToggleAction(Function0 function0, MutableState mutableState, int i) {
        this.kind = i;
        this.action = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                List subtitleColors = VideoPlayerKt.subtitleColors;
                // A null or non-Boolean state throws here. When the state is true, the action is
                // skipped and Unit is still returned.
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return unit;
            case 1:
                MutableState enableState = this.state;
                // Kind 3 runs the same steps, and the false-setting kinds likewise share one body
                // among themselves.
                enableState.setValue(Boolean.TRUE);
                this.action.invoke();
                return unit;
            case 2:
                int i = EpgAlertsViewKt.NoneValue;
                MutableState disableState = this.state;
                disableState.setValue(Boolean.FALSE);
                this.action.invoke();
                return unit;
            case 3:
                MutableState reenableState = this.state;
                reenableState.setValue(Boolean.TRUE);
                this.action.invoke();
                return unit;
            case 4:
                MutableState closeState = this.state;
                closeState.setValue(Boolean.FALSE);
                this.action.invoke();
                return unit;
            case 5:
                MutableState dismissState = this.state;
                dismissState.setValue(Boolean.FALSE);
                this.action.invoke();
                return unit;
            default:
                MutableState resetState = this.state;
                resetState.setValue(Boolean.FALSE);
                this.action.invoke();
                return unit;
        }
    }
}
