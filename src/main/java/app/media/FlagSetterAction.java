/*
 * Holds one MutableState and a mode number, and on invoke writes a single value into that state
 * chosen by the mode: a TabType, a fixed Boolean, the negation of the current Boolean, or a call
 * into a helper that receives the state with a fixed flag. Because the mode is final, each
 * instance follows one write path and returns Unit every time. The caller must pass a state whose
 * value type matches the mode, since the code writes without checking.
 */
package app.media;

import androidx.compose.runtime.MutableState;

import app.ui.tabs.MainTabsContainerScreenKt;
import app.ui.tabs.TabType;
import movies.MovieCategoryScreenKt;

/** Sets, resets or toggles a single UI state, chosen by mode. */
public final class FlagSetterAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MutableState state;
    public final int mode;

    /**
     * The mode selects the branch in invoke; values outside 0 to 28 fall to the default branch.
     */
    public FlagSetterAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (mode) {
            // Modes 0 to 3 delegate to MediaStateUtils helpers with false, so how the state is
            // actually written is left to those helpers.
            case 0:
                MediaStateUtils.setSheetVisible(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 1:
                MediaStateUtils.setSheetVisible(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 2:
                MediaStateUtils.setPlayerVisible(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 3:
                MediaStateUtils.setDrawerOpen(this.state, false);
                return kotlin.Unit.INSTANCE;
            // Modes 4 and 6 to 8 store TabType.HOME; modes 9 to 11 store the continue-watching,
            // history and watched tabs.
            case 4:
                this.state.setValue(TabType.HOME);
                return kotlin.Unit.INSTANCE;
            case 5:
                MainTabsContainerScreenKt.setStateValue(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.state.setValue(TabType.HOME);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.state.setValue(TabType.HOME);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.state.setValue(TabType.HOME);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.state.setValue(TabType.CONTINUE_WATCHING);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.state.setValue(TabType.HISTORY);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.state.setValue(TabType.WATCHED);
                return kotlin.Unit.INSTANCE;
            case 12:
                MainTabsContainerScreenKt.setStateValue(this.state, false);
                return kotlin.Unit.INSTANCE;
            // Modes 13 to 28, except 21, store a fixed Boolean, so invoking them twice gives the
            // same result as invoking once.
            case 13:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            // Mode 21 toggles the flag: true becomes false and false becomes true. A null value
            // fails on unboxing, so the state must already hold a Boolean.
            case 21:
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(true ^ ((Boolean) mutableState.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            // Any unlisted mode, including negative numbers, passes the state with true to
            // MovieCategoryScreenKt.updateState.
            default:
                MovieCategoryScreenKt.updateState(this.state, true);
                return kotlin.Unit.INSTANCE;
        }
    }
}
