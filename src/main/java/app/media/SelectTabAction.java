/*
 * A no-argument callback over three MutableState values whose meaning depends on the mode. Mode 0
 * sets the genre to MOVIES, clears the selection and opens the details view. Any other mode turns
 * the first flag off and activates search only when the selected flag is false.
 */
package app.media;

import androidx.compose.runtime.MutableState;

import app.account.GenreType;

public final class SelectTabAction implements kotlin.jvm.functions.Function0 {
    public final MutableState state;
    public final MutableState visibleState;
    public final MutableState selectedState;
    public final int mode;

    /**
     * The constructor takes state, selectedState, visibleState in that order, which differs from
     * the order of the fields.
     */
    public SelectTabAction(MutableState state, MutableState selectedState, MutableState visibleState, int mode) {
        this.mode = mode;
        this.state = state;
        this.selectedState = selectedState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.state.setValue(GenreType.MOVIES);
                this.selectedState.setValue(null);
                MediaStateUtils.setDetailsOpen(this.visibleState, true);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                // For modes other than 0, selectedState must hold a Boolean, because a null value
                // fails on unboxing.
                if (!((Boolean) this.selectedState.getValue()).booleanValue()) {
                    MediaStateUtils.setSearchActive(this.visibleState, true);
                }
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                if (!((Boolean) this.selectedState.getValue()).booleanValue()) {
                    MediaStateUtils.setSearchActive(this.visibleState, true);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
