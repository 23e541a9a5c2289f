/*
 * A no-argument callback that applies one fixed change to one MutableState, chosen by the id given
 * at construction. Most cases write a constant true, false or null. Some delegate to helpers in
 * other screen classes, two run a stored callback before clearing it, and three flip a Boolean.
 */
package ui.series;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ui.settings.HiddenChannelsScreen;

public final class StateToggleAction implements Function0 {
    /**
     * Never changes after construction, so a given instance always performs the same case.
     */
    public final int id;
    /**
     * What it must hold depends on id: a Boolean for the flip cases, and a Function0 or null for
     * cases 7 and 14.
     */
    public final MutableState state;

    public StateToggleAction(MutableState mutableState, int i) {
        this.id = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.id) {
            // Case 0 goes through SeriesCategoryScreenKt's setter, and cases 1 to 4 alternate true
            // and false through SeriesDetailComponents.
            case 0:
                SeriesCategoryScreenKt.setStateValue(mutableState, false);
                return unit;
            case 1:
                SeriesDetailComponents.updateStateValue(mutableState, true);
                return unit;
            case 2:
                SeriesDetailComponents.updateStateValue(mutableState, false);
                return unit;
            case 3:
                SeriesDetailComponents.updateStateValue(mutableState, true);
                return unit;
            case 4:
                SeriesDetailComponents.updateStateValue(mutableState, false);
                return unit;
            case 5:
                mutableState.setValue(null);
                return unit;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                // The callback is read before the state is cleared, since clearing first would
                // lose it. If the callback throws, the clear below is skipped and the callback
                // stays stored.
                Function0 function0 = (Function0) mutableState.getValue();
                if (function0 != null) {
                    function0.invoke();
                }
                mutableState.setValue(null);
                return unit;
            case 8:
                mutableState.setValue(null);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                mutableState.setValue(null);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14: {
                // touching the field ensures the screen class is initialized
                int ignored = HiddenChannelsScreen.classInit;
                Function0 action = (Function0) mutableState.getValue();
                if (action != null) {
                    action.invoke();
                }
                mutableState.setValue(null);
                return unit;
            }
            // Same class-field read as case 14, but the state is only cleared, without running any
            // callback.
            case 15: {
                int ignored = HiddenChannelsScreen.classInit;
                mutableState.setValue(null);
                return unit;
            }
            // Cases 16 and 17 set the flag through HiddenChannelsScreen.setFlag rather than
            // writing it directly.
            case 16:
                HiddenChannelsScreen.setFlag(mutableState, true);
                return unit;
            case 17:
                HiddenChannelsScreen.setFlag(mutableState, false);
                return unit;
            // Flips the stored Boolean, so true becomes false and false becomes true. The state
            // must already hold a non-null Boolean, or the unboxing throws; cases 19 and 20 do the
            // same.
            case 18:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 19:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 20:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 24:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Any id not listed, such as 29 or -1, falls back to writing false.
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
