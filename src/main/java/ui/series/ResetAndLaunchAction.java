/*
 * A no-argument action that first hides a dialog and then starts a coroutine in the given scope to
 * work on one series. The index chosen at construction picks the coroutine: 0 launches
 * SeriesSaveEffect, and any other value launches SeriesUpdateEffect. Both get the same context,
 * series and UI state.
 */
package ui.series;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model2.Series;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ResetAndLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState dialogVisible$delegate;
    public final Context context;
    public final Series series;
    public final State uiState;
    /**
     * Selects the branch in invoke. Only 0 is matched exactly, so 1, 2 or -1 all take the update
     * path.
     */
    public final int index;

    public ResetAndLaunchAction(
            int index,
            Series series,
            Context context,
            MutableState dialogVisible$delegate,
            State uiState,
            CoroutineScope scope) {
        this.index = index;
        this.scope = scope;
        this.dialogVisible$delegate = dialogVisible$delegate;
        this.context = context;
        this.series = series;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        Context context = this.context;
        State uiState = this.uiState;
        Series series = this.series;
        MutableState dialogVisible$delegate = this.dialogVisible$delegate;
        switch (this.index) {
            case 0: {
                int initialIndex = SeriesDetailComponents.InitialIndex;
                // The dialog is hidden before the launch, so it closes right away and does not
                // wait for the coroutine.
                dialogVisible$delegate.setValue(Boolean.FALSE);
                // launch returns without waiting. The effect then runs in the scope with the
                // default start and no extra context.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SeriesSaveEffect(context, series, uiState, null));
                return unit;
            }
            default: {
                int initialIndex = SeriesDetailComponents.InitialIndex;
                dialogVisible$delegate.setValue(Boolean.FALSE);
                // Same order as the save branch: close the dialog, then launch the update
                // coroutine.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SeriesUpdateEffect(context, series, uiState, null));
                return unit;
            }
        }
    }
}
