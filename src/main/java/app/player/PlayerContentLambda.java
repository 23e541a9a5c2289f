/*
 * Captures every argument of a PlayerOverlay call together with its changed and default masks, so
 * invoking the object with a Composer calls PlayerOverlay again with exactly those values. The
 * changed argument passed to invoke is ignored in favour of the stored masks, and the first mask
 * has its lowest bit set. The class has no logic of its own. Any new PlayerOverlay parameter has
 * to be added to the fields, the constructor and the forwarding call, in the same order in all
 * three.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;
import app.account.CategoryMoviesViewModel;
import app.account.ChannelsViewModel2;
import model2.Channel;

import java.util.List;

public final class PlayerContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean isNavigating;
    public final String title;
    public final boolean canZap;
    public final boolean appAccess;
    public final ExoPlayer player;
    public final Channel currentChannel;
    public final kotlin.jvm.functions.Function0 onPrimaryAction;
    public final kotlin.jvm.functions.Function0 onFavoriteToggle;
    public final kotlin.jvm.functions.Function1 onSelectFavorite;
    public final kotlin.jvm.functions.Function0 onShowEpg;
    public final kotlin.jvm.functions.Function0 onSecondaryAction;
    public final List channelOrder;
    public final kotlin.jvm.functions.Function0 onDismissEpg;
    public final kotlin.jvm.functions.Function1 onSelectChannelFromEpg;
    public final kotlin.jvm.functions.Function0 onOpenOptions;
    public final boolean isTv;
    public final Modifier modifier;
    public final CategoryMoviesViewModel playerViewModel;
    public final ChannelsViewModel2 viewModel;
    /**
     * First stored changed mask, which is sent with bit 0 forced on each time the call is
     * repeated.
     */
    public final int changedFlags;
    /**
     * Second stored changed mask, covering the later parameters of the call, and passed through
     * updateChangedFlags without any extra bit.
     */
    public final int changedFlags1;
    /**
     * Default mask that tells PlayerOverlay which arguments to replace with their declared
     * defaults, and it is forwarded unchanged.
     */
    public final int defaultFlags;

    public PlayerContentLambda(boolean isNavigating, String title, boolean canZap, boolean appAccess, ExoPlayer player, Channel currentChannel, kotlin.jvm.functions.Function0 onPrimaryAction, kotlin.jvm.functions.Function0 onFavoriteToggle, kotlin.jvm.functions.Function1 onSelectFavorite, kotlin.jvm.functions.Function0 onShowEpg, kotlin.jvm.functions.Function0 onSecondaryAction, List channelOrder, kotlin.jvm.functions.Function0 onDismissEpg, kotlin.jvm.functions.Function1 onSelectChannelFromEpg, kotlin.jvm.functions.Function0 onOpenOptions, boolean isTv, Modifier modifier, CategoryMoviesViewModel playerViewModel, ChannelsViewModel2 viewModel, int changedFlags, int changedFlags1, int defaultFlags) {
        this.isNavigating = isNavigating;
        this.title = title;
        this.canZap = canZap;
        this.appAccess = appAccess;
        this.player = player;
        this.currentChannel = currentChannel;
        this.onPrimaryAction = onPrimaryAction;
        this.onFavoriteToggle = onFavoriteToggle;
        this.onSelectFavorite = onSelectFavorite;
        this.onShowEpg = onShowEpg;
        this.onSecondaryAction = onSecondaryAction;
        this.channelOrder = channelOrder;
        this.onDismissEpg = onDismissEpg;
        this.onSelectChannelFromEpg = onSelectChannelFromEpg;
        this.onOpenOptions = onOpenOptions;
        this.isTv = isTv;
        this.modifier = modifier;
        this.playerViewModel = playerViewModel;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Forwards to the typed invoke and returns Unit, as the Function2 contract requires.
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // For example, a stored changedFlags of 0x30 is sent as updateChangedFlags(0x31), while
        // changedFlags1 and defaultFlags keep their stored values.
        PlayerOverlayKt.PlayerOverlay(this.isNavigating, this.title, this.canZap, this.appAccess, this.player, this.currentChannel, this.onPrimaryAction, this.onFavoriteToggle, this.onSelectFavorite, this.onShowEpg, this.onSecondaryAction, this.channelOrder, this.onDismissEpg, this.onSelectChannelFromEpg, this.onOpenOptions, this.isTv, this.modifier, this.playerViewModel, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
    }
}
