package ui.settings;

import app.account.ChannelUiState;
import app.account.ChannelsViewModel;
import java.util.List;
import model2.LiveCategory;

/**
 * Reloads the first live category. It cancels the running job, clears the channels, the selection
 * and the UI state, then selects that category again.
 */
public final class CancelCurrentJob extends S3.i_2 implements b4.p {
    public final ChannelsViewModel store;

    public CancelCurrentJob(ChannelsViewModel channelsViewModel, Q3.c_2 continuation) {
        super(2, continuation);
        this.store = channelsViewModel;
    }

    @Override
    public final Q3.c_2 create(Object obj, Q3.c_2 continuation) {
        return new CancelCurrentJob(this.store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CancelCurrentJob cancelCurrentJob = (CancelCurrentJob) create((app.coroutine.A_2) obj, (Q3.c_2) obj2);
        M3.C_2 unit = M3.C_2.a;
        // The body's result is discarded. The caller always receives Unit.
        cancelCurrentJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final R3.a_2 coroutineSuspendState = R3.a_2.COROUTINE_SUSPENDED;
        G1.a_2.F(obj);
        ChannelsViewModel channelsViewModel = this.store;
        LiveCategory liveCategory = (LiveCategory) N3.u.V0((List) channelsViewModel.channelsState.getValue());
        // If the list yields no first category, nothing is cancelled or cleared.
        if (liveCategory != null) {
            v5.p0_2 coroutineJob = channelsViewModel.currentJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            // The old job and all state are cleared before selectCategory, so the new selection
            // starts from a reset state and is not overwritten afterwards.
            channelsViewModel.currentJob = null;
            channelsViewModel.currentChannels = N3.D_2.e;
            channelsViewModel.selectedCategory.set(null);
            ChannelUiState channelUiState = ChannelUiState.INSTANCE;
            y5.n0_2 mutableStateFlow = channelsViewModel.uiState;
            mutableStateFlow.j(null, channelUiState);
            channelsViewModel.selectCategory(liveCategory);
        }
        return M3.C_2.a;
    }
}
