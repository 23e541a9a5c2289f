/*
 * Coroutine body that selects the first category in a captured list when no category is selected
 * yet and the UI state is LoadingState3. The constructor captures the list, the view model and two
 * State holders. create copies them into a fresh instance bound to a new continuation, and invoke
 * builds that instance and runs its body once. The body has no suspension point, so both State
 * values are read and the selection is made synchronously on the first resume.
 */
package ui.channels;

import androidx.compose.runtime.State;

import app.account.ChannelsViewModel2;
import app.account.LoadingState3;
import app.account.UiState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import model2.LiveCategory;
import kotlin.ResultKt;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AutoSelectFirstCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final ChannelsViewModel2 viewModel;
    public final List channels;
    /**
     * Holds the current LiveCategory. Only a null value here allows auto-selection to happen.
     */
    public final State selected;
    public final State uiState;

    public AutoSelectFirstCoroutine(List list, ChannelsViewModel2 channelsViewModel2, State state, State state2, Continuation continuation)
    {
        super(2, continuation);
        this.channels = list;
        this.viewModel = channelsViewModel2;
        this.selected = state;
        this.uiState = state2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        State state = this.selected;
        State state2 = this.uiState;
        return new AutoSelectFirstCoroutine(this.channels, this.viewModel, state, state2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        AutoSelectFirstCoroutine coroutine = (AutoSelectFirstCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so the selection logic runs
        // only on a successful start.
        ResultKt.throwOnFailure(obj);
        // With nothing selected yet, pick the first entry once the state is LoadingState3.
        if ((LiveCategory) this.selected.getValue() == null && ((UiState) this.uiState.getValue()) instanceof LoadingState3) {
            // firstOrNull gives null for an empty list. In that case nothing is selected and the
            // coroutine just completes.
            LiveCategory firstChannel = (LiveCategory) CollectionsKt.firstOrNull(this.channels);
            if (firstChannel != null) {
                this.viewModel.selectCategory(firstChannel);
            }
        }
        return Unit.INSTANCE;
    }
}
