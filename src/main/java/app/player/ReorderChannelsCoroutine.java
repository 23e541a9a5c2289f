/*
 * Applies one drag-to-reorder step of a lazy list: it takes the source and target item infos,
 * moves one entry and lets the view model store the change. Kind 0 hands both indices to
 * ChannelsViewModel2.reorderFavorites. Any other kind reorders the selected category's channels in
 * ChannelsViewModel, saves the resulting id order through its repository and calls
 * publishChannels. The four-argument invoke builds a fresh instance of the same kind, sets from
 * and to on it and runs invokeSuspend at once without suspending.
 */
package app.player;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.lifecycle.ViewModel;
import app.account.ChannelsViewModel;
import app.account.ChannelsViewModel2;
import model2.Channel;
import model2.LiveCategory;

import java.util.ArrayList;

public final class ReorderChannelsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * Set by invoke on the fresh instance before invokeSuspend reads them, and only their getIndex
     * values are used.
     */
    public LazyListItemInfo from;
    public LazyListItemInfo to;
    // 0: reorder favorites, 1: reorder the channels of the selected category
    public final int kind;
    /**
     * Cast to ChannelsViewModel2 for kind 0 and to ChannelsViewModel for any other kind, so the
     * object passed in must match the kind.
     */
    public final ViewModel viewModel;

    public ReorderChannelsCoroutine(ViewModel viewModel, kotlin.coroutines.Continuation completion, int kind) {
        super(4, completion);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, LazyListItemInfo from, LazyListItemInfo to, kotlin.coroutines.Continuation completion) {
        int kind = this.kind;
        if (kind != 0) {
            ReorderChannelsCoroutine reorderChannelsCoroutine = new ReorderChannelsCoroutine(this.viewModel, completion, 1);
            reorderChannelsCoroutine.from = from;
            reorderChannelsCoroutine.to = to;
            return reorderChannelsCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        }
        ReorderChannelsCoroutine favoritesCoroutine = new ReorderChannelsCoroutine(this.viewModel, completion, 0);
        favoritesCoroutine.from = from;
        favoritesCoroutine.to = to;
        return favoritesCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the result holds a failure, and invoke always passes
                // Unit here.
                kotlin.ResultKt.throwOnFailure(result);
                LazyListItemInfo from = this.from;
                LazyListItemInfo to = this.to;
                int fromIndex = from.getIndex();
                int toIndex = to.getIndex();
                ((ChannelsViewModel2) viewModel).reorderFavorites(fromIndex, toIndex);
                return unit;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                LazyListItemInfo from = this.from;
                LazyListItemInfo to = this.to;
                int fromIndex = from.getIndex();
                int toIndex = to.getIndex();
                ChannelsViewModel channelsViewModel = (ChannelsViewModel) viewModel;
                // With no selected category or a null category id, nothing is moved, saved or
                // published.
                LiveCategory category = (LiveCategory) channelsViewModel.selectedCategory.getValue();
                if (category != null) {
                    String categoryId = category.id;
                    if (categoryId != null) {
                        // A copy is edited so that the view model's list is replaced only after a
                        // valid move.
                        ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.toMutableList(channelsViewModel.channels));
                        // Both indices must lie in [0, size), otherwise the drop is ignored, for
                        // example toIndex 4 on a four-item list.
                        if (fromIndex >= 0 && fromIndex < list.size() && toIndex >= 0 && toIndex < list.size()) {
                            // Removing index 0 from [A, B, C, D] leaves [B, C, D], and inserting A
                            // at index 2 gives [B, C, A, D]. Moving from 3 to 1 gives [A, D, B,
                            // C].
                            list.add(toIndex, list.remove(fromIndex));
                            // persist the new order as a list of channel ids
                            ArrayList channelIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                            for (Channel channel : (ArrayList<Channel>) list) {
                                channelIds.add(channel.id);
                            }
                            // The order is saved first, and then the new list is swapped in and
                            // publishChannels is called.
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
        // Generic entry point that casts its arguments and forwards them to the typed invoke.
        return invoke((kotlinx.coroutines.CoroutineScope) obj, (LazyListItemInfo) obj2, (LazyListItemInfo) obj3, (kotlin.coroutines.Continuation) obj4);
    }
}
