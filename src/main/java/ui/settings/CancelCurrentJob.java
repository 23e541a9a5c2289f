/*
 * Coroutine body that restarts channel loading on the first live category. It cancels whatever job
 * the view model holds, clears its cached channels, its selected category and its UI state, and
 * then selects that same category again. When the category list is empty nothing changes.
 */
package ui.settings;

import app.account.ChannelUiState;
import app.account.ChannelsViewModel;
import java.util.List;
import model2.LiveCategory;

public final class CancelCurrentJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final ChannelsViewModel store;

    public CancelCurrentJob(ChannelsViewModel channelsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = channelsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CancelCurrentJob(this.store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CancelCurrentJob cancelCurrentJob = (CancelCurrentJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body finishes without suspending and ends in Unit, so its return value is dropped
        // and Unit is returned directly.
        cancelCurrentJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ChannelsViewModel channelsViewModel = this.store;
        // firstOrNull gives null for an empty list, and that null skips the whole reset.
        LiveCategory liveCategory = (LiveCategory) kotlin.collections.CollectionsKt.firstOrNull((List) channelsViewModel.channelsState.getValue());
        if (liveCategory != null) {
            kotlinx.coroutines.Job coroutineJob = channelsViewModel.currentJob;
            if (coroutineJob != null) {
                // Passing null cancels the job with a default cancellation cause.
                coroutineJob.cancel(null);
            }
            // The job reference, the channel list, the selected category and the UI state are all
            // reset before selectCategory runs, so that call starts from a state with nothing
            // selected.
            channelsViewModel.currentJob = null;
            channelsViewModel.currentChannels = kotlin.collections.EmptyList.INSTANCE;
            channelsViewModel.selectedCategory.setValue(null);
            ChannelUiState channelUiState = ChannelUiState.INSTANCE;
            kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = channelsViewModel.uiState;
            mutableStateFlow.setValue(channelUiState);
            channelsViewModel.selectCategory(liveCategory);
        }
        return kotlin.Unit.INSTANCE;
    }
}
