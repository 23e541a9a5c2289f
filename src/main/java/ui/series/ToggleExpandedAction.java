/*
 * Click action that sends a copy of the series to the ProgressViewModel repository's update and
 * then flips a Boolean expanded flag. It reads the current SeriesDetailUiState and takes the id of
 * its PageDetail when one exists. It builds the copy with Series.copy$default from the series,
 * that id or null, and mask 1023, then negates the MutableState value. Both mode branches do the
 * same work.
 */
package ui.series;

import app.account.ProgressViewModel;
import app.account.SeriesDetailUiState;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model2.PageDetail;
import model2.Series;

public final class ToggleExpandedAction implements Function0 {
    public final int mode;
    public final MutableState expandedState$delegate;
    public final Series item;
    public final State selectedState$delegate;
    public final ProgressViewModel seriesViewModel;

    public ToggleExpandedAction(ProgressViewModel progressViewModel, Series series, State state, MutableState mutableState, int mode) {
        this.mode = mode;
        this.seriesViewModel = progressViewModel;
        this.item = series;
        this.selectedState$delegate = state;
        this.expandedState$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.expandedState$delegate;
        ProgressViewModel progressViewModel = this.seriesViewModel;
        State state = this.selectedState$delegate;
        String str = null;
        switch (this.mode) {
            case 0:
                // The detail may be null, in which case null is passed in place of an id.
                PageDetail pageDetail = ((SeriesDetailUiState) state.getValue()).detail;
                if (pageDetail != null) {
                    str = pageDetail.id;
                }
                progressViewModel.repository.update(Series.copy$default(this.item, null, null, null, null, str, 1023));
                // The state must hold a non-null Boolean, since unboxing null would throw. The
                // flag flips only after update has returned.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            // Same steps as mode 0; every mode other than 0 lands here.
            default:
                int initialIndex = SeriesDetailComponents.InitialIndex;
                PageDetail pageDetail2 = ((SeriesDetailUiState) state.getValue()).detail;
                if (pageDetail2 != null) {
                    str = pageDetail2.id;
                }
                progressViewModel.repository.update(Series.copy$default(this.item, null, null, null, null, str, 1023));
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
        }
        return unit;
    }
}
