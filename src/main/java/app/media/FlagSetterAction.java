package app.media;

import androidx.compose.runtime.MutableState;

import app.ui.tabs.MainTabsContainerScreenKt;
import app.ui.tabs.TabType;
import movies.MovieCategoryScreenKt;

/** Sets, resets or toggles a single UI state, chosen by mode. */
public final class FlagSetterAction implements b4.a_2 {
    public final MutableState state;
    public final int mode;

    public FlagSetterAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Modes fall into groups. 0–3 close a sheet, player or drawer through helpers. 4 and 6–8
        // select HOME, and 9–11 select other tabs. 5 and 12 call setStateValue with false. 13–28
        // write a fixed Boolean, except 21, which toggles.
        switch (mode) {
            case 0:
                MediaStateUtils.setSheetVisible(this.state, false);
                return M3.C_2.a;
            case 1:
                MediaStateUtils.setSheetVisible(this.state, false);
                return M3.C_2.a;
            case 2:
                MediaStateUtils.setPlayerVisible(this.state, false);
                return M3.C_2.a;
            case 3:
                MediaStateUtils.setDrawerOpen(this.state, false);
                return M3.C_2.a;
            case 4:
                // The tab modes need a state that accepts TabType. The Boolean modes need one that
                // accepts Boolean, since setValue here does not check.
                this.state.setValue(TabType.HOME);
                return M3.C_2.a;
            case 5:
                MainTabsContainerScreenKt.setStateValue(this.state, false);
                return M3.C_2.a;
            case 6:
                this.state.setValue(TabType.HOME);
                return M3.C_2.a;
            case 7:
                this.state.setValue(TabType.HOME);
                return M3.C_2.a;
            case 8:
                this.state.setValue(TabType.HOME);
                return M3.C_2.a;
            case 9:
                this.state.setValue(TabType.CONTINUE_WATCHING);
                return M3.C_2.a;
            case 10:
                this.state.setValue(TabType.HISTORY);
                return M3.C_2.a;
            case 11:
                this.state.setValue(TabType.WATCHED);
                return M3.C_2.a;
            case 12:
                MainTabsContainerScreenKt.setStateValue(this.state, false);
                return M3.C_2.a;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return M3.C_2.a;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return M3.C_2.a;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return M3.C_2.a;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return M3.C_2.a;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return M3.C_2.a;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return M3.C_2.a;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return M3.C_2.a;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return M3.C_2.a;
            case 21:
                MutableState mutableState = this.state;
                // Reads the current value first, so the state must already hold a non-null
                // Boolean. True becomes false and false becomes true.
                mutableState.setValue(Boolean.valueOf(true ^ ((Boolean) mutableState.getValue()).booleanValue()));
                return M3.C_2.a;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return M3.C_2.a;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return M3.C_2.a;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return M3.C_2.a;
            case 25:
                this.state.setValue(Boolean.TRUE);
                return M3.C_2.a;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return M3.C_2.a;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return M3.C_2.a;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return M3.C_2.a;
            default:
                // Any mode above 28, or any negative mode, lands here.
                MovieCategoryScreenKt.updateState(this.state, true);
                return M3.C_2.a;
        }
    }
}
