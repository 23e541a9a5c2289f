package app.player;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.lifecycle.d0_2;
import app.account.ChannelsViewModel;
import app.account.ChannelsViewModel2;
import model2.Channel;
import model2.LiveCategory;

import java.util.ArrayList;

/**
 * Drag-reorder handler taking the scope and the dragged and target list items. The kind picks
 * favourites or the selected category's channels.
 */
public final class ReorderChannelsCoroutine extends S3.i_2 implements b4.r_2 {
    public LazyListItemInfo from;
    public LazyListItemInfo to;
    // 0: reorder favorites, 1: reorder the channels of the selected category
    public final int kind;
    public final d0_2 viewModel;

    public ReorderChannelsCoroutine(d0_2 viewModel, Q3.c_2 completion, int kind) {
        super(4, completion);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Each drop starts a fresh instance with the same kind and view model. The body never
     * suspends, so the result is always unit.
     */
    public final Object invoke(app.coroutine.A_2 scope, LazyListItemInfo from, LazyListItemInfo to, Q3.c_2 completion) {
        int kind = this.kind;
        if (kind != 0) {
            ReorderChannelsCoroutine reorderChannelsCoroutine = new ReorderChannelsCoroutine(this.viewModel, completion, 1);
            reorderChannelsCoroutine.from = from;
            reorderChannelsCoroutine.to = to;
            return reorderChannelsCoroutine.invokeSuspend(M3.C_2.a);
        }
        ReorderChannelsCoroutine favoritesCoroutine = new ReorderChannelsCoroutine(this.viewModel, completion, 0);
        favoritesCoroutine.from = from;
        favoritesCoroutine.to = to;
        return favoritesCoroutine.invokeSuspend(M3.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        M3.C_2 unit = M3.C_2.a;
        d0_2 viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                R3.a_2 suspended = R3.a_2.COROUTINE_SUSPENDED;
                G1.a_2.F(result);
                LazyListItemInfo from = this.from;
                LazyListItemInfo to = this.to;
                int fromIndex = from.getIndex();
                int toIndex = to.getIndex();
                ((ChannelsViewModel2) viewModel).reorderFavorites(fromIndex, toIndex);
                return unit;
            }
            default: {
                R3.a_2 suspended = R3.a_2.COROUTINE_SUSPENDED;
                G1.a_2.F(result);
                LazyListItemInfo from = this.from;
                LazyListItemInfo to = this.to;
                int fromIndex = from.getIndex();
                int toIndex = to.getIndex();
                ChannelsViewModel channelsViewModel = (ChannelsViewModel) viewModel;
                LiveCategory category = (LiveCategory) channelsViewModel.selectedCategory.getValue();
                // Without a selected category or its id, nothing is moved or saved.
                if (category != null) {
                    String categoryId = category.id;
                    if (categoryId != null) {
                        ArrayList list = N3.u.y1(channelsViewModel.channels);
                        // An index outside the list drops the move without notice. toIndex counts
                        // positions after removal: [A,B,C,D] from 0 to 2 gives [B,C,A,D].
                        if (fromIndex >= 0 && fromIndex < list.size() && toIndex >= 0 && toIndex < list.size()) {
                            list.add(toIndex, list.remove(fromIndex));
                            // persist the new order as a list of channel ids
                            ArrayList channelIds = new ArrayList<>(N3.w.v0(list, 10));
                            for (Channel channel : (ArrayList<Channel>) list) {
                                channelIds.add(channel.id);
                            }
                            // The order is saved before the in-memory list is replaced and
                            // published.
                            channelsViewModel.repository.saveChannelOrder(categoryId, channelIds);
                            channelsViewModel.channels = list;
                            channelsViewModel.publishChannels();
                        }
                    }
                }
                return unit;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return invoke((app.coroutine.A_2) obj, (LazyListItemInfo) obj2, (LazyListItemInfo) obj3, (Q3.c_2) obj4);
    }
}
