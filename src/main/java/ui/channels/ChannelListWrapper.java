/*
 * Function2 that calls ChannelsScreens.channelsContent again with a snapshot of the arguments
 * captured at construction. These are a CategoryRepository, a Channel, a favorites set, a
 * LazyListState, three booleans, four callbacks and a Modifier. When invoked with a Composer, it
 * forwards them all in the same order, followed by the two int masks.
 */
package ui.channels;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.account.CategoryRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import model2.Channel;

import java.util.Set;

public final class ChannelListWrapper implements Function2 {
    public final int $$changed;
    public final int $$default;
    /**
     * Despite the field name, the type is CategoryRepository. It is passed as the first argument
     * of channelsContent.
     */
    public final CategoryRepository uiState;
    public final Channel channel;
    public final Modifier modifier;
    public final Set favorites;
    public final LazyListState listState;
    public final boolean isRefreshing;
    public final boolean isSearching;
    public final boolean isFiltered;
    public final Function1 onItemClick;
    public final Function2 itemContent;
    public final Function1 onItemLongClick;
    public final Function2 header;

    /**
     * Arguments map to fields by position. The first Function1 becomes onItemClick, the first
     * Function2 itemContent, the second Function1 onItemLongClick and the second Function2 header.
     * The modifier follows the callbacks.
     */
    public ChannelListWrapper(CategoryRepository categoryRepository, Channel channel, Set set, LazyListState lazyListState, boolean z, boolean z2, boolean z3, Function1 valueCallback, Function2 composableFunction2, Function1 valueCallback2, Function2 composableFunction22, Modifier modifier, int i, int i2) {
        this.uiState = categoryRepository;
        this.channel = channel;
        this.favorites = set;
        this.listState = lazyListState;
        this.isRefreshing = z;
        this.isSearching = z2;
        this.isFiltered = z3;
        this.onItemClick = valueCallback;
        this.itemContent = composableFunction2;
        this.onItemLongClick = valueCallback2;
        this.header = composableFunction22;
        this.modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        Composer composer = (Composer) obj;
        // Only $$changed is adjusted: it is ORed with 1 and run through updateChangedFlags.
        // $$default is passed unchanged as the last argument, and the second invoke argument is
        // not read.
        ChannelsScreens.channelsContent(this.uiState, this.channel, this.favorites, this.listState, this.isRefreshing, this.isSearching, this.isFiltered, this.onItemClick, this.itemContent, this.onItemLongClick, this.header, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
