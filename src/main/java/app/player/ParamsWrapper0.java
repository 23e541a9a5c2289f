/*
 * Re-invokes PlayerScreenKt.PlayerScreen with stored arguments for recomposition. The arguments
 * are title and subtitle strings, a channel, two Function0 callbacks, a Function1, the IPTV
 * base-URL provider, the account repository and two view models. Variant 0 and every other value
 * run the same call, so the variant never changes what is drawn.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account.ChannelsViewModel2;
import app.iptv.IptvBaseUrlProvider;
import app.library.AccountRepository;
import model2.Channel;

public final class ParamsWrapper0 implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final int $changed;
    public final ChannelsViewModel2 $channelList;
    public final Channel $columns;
    public final IptvBaseUrlProvider $epgState;
    public final AccountRepository $options;
    public final kotlin.jvm.functions.Function0 $onLongSelect;
    public final kotlin.jvm.functions.Function1 $onScroll;
    public final kotlin.jvm.functions.Function0 $onSelect;
    public final PlayerViewModel $playerState;
    public final String $subtitle;
    public final String $title;

    /**
     * The int before last is the changed mask and the last one the variant. The two Function0
     * arguments fill $onSelect and then $onLongSelect, so swapping them compiles but swaps the
     * callbacks.
     */
    public ParamsWrapper0(String str, String str2, Channel channel, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function1 valueCallback, IptvBaseUrlProvider iptvBaseUrlProvider, AccountRepository accountRepository, ChannelsViewModel2 channelsViewModel2, PlayerViewModel playerViewModel, int i, int i2) {
        this.variant = i2;
        this.$title = str;
        this.$subtitle = str2;
        this.$columns = channel;
        this.$onSelect = function0;
        this.$onLongSelect = function02;
        this.$onScroll = valueCallback;
        this.$epgState = iptvBaseUrlProvider;
        this.$options = accountRepository;
        this.$channelList = channelsViewModel2;
        this.$playerState = playerViewModel;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.$changed;
        // The locals take $subtitle and $title in reverse order, but PlayerScreen still receives
        // the title first and the subtitle second.
        String str = this.$subtitle;
        String str2 = this.$title;
        PlayerViewModel playerViewModel = this.$playerState;
        ChannelsViewModel2 channelsViewModel2 = this.$channelList;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed mask gets its lowest bit set before updateChangedFlags, as in the
                // other wrappers.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                PlayerScreenKt.PlayerScreen(str2, str, this.$columns, this.$onSelect, this.$onLongSelect, this.$onScroll, this.$epgState, this.$options, channelsViewModel2, playerViewModel, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                PlayerScreenKt.PlayerScreen(str2, str, this.$columns, this.$onSelect, this.$onLongSelect, this.$onScroll, this.$epgState, this.$options, channelsViewModel2, playerViewModel, composer2, iUpdateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
