/*
 * Hides or unhides every channel a ChannelsViewModel currently lists, as a no-argument callback.
 * The kind field picks the direction: 0 sends the ids of currentChannels to hideChannels, and any
 * other value sends them to showChannels. The channel list is read when invoke runs, not when the
 * action is built, so it reflects what the view model holds at click time.
 */
package ui.settings;

import app.account.ChannelsViewModel;
import java.util.ArrayList;
import model2.Channel;

public final class ChannelOrderAction implements kotlin.jvm.functions.Function0 {
    /**
     * 0 means hide; every other value, not only 1, means show.
     */
    public final int kind;
    public final ChannelsViewModel model;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ChannelsViewModel viewModel = model;
                Iterable channelsToHide = viewModel.currentChannels;
                // Sizes the id list from the source when it is a collection, or 10 otherwise; an
                // empty channel list still yields an empty id list that is passed on to the
                // repository.
                ArrayList idsToHide = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(channelsToHide, 10));
                for (Channel channel : (Iterable<Channel>) channelsToHide) {
                    idsToHide.add(channel.id);
                }
                // All ids go to the repository in one call rather than one call per channel.
                viewModel.hiddenChannelsRepository.hideChannels(idsToHide);
                return kotlin.Unit.INSTANCE;
            case 1:
            default:
                ChannelsViewModel shownViewModel = model;
                Iterable channelsToShow = shownViewModel.currentChannels;
                ArrayList idsToShow = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(channelsToShow, 10));
                for (Channel channel : (Iterable<Channel>) channelsToShow) {
                    idsToShow.add(channel.id);
                }
                shownViewModel.hiddenChannelsRepository.showChannels(idsToShow);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ChannelOrderAction(ChannelsViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
}
