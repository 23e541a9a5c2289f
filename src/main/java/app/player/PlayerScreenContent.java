/*
 * Re-invokes PlayerScreenKt.PortraitLayout with 26 stored values for recomposition. These are the
 * ExoPlayer, a URL, three booleans, a channel, title and subtitle, an index, three view models,
 * two floats, two ints and ten callbacks. A Composer call forwards every field along with three
 * changed masks.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.exoplayer.ExoPlayer;
import app.account.CategoryMoviesViewModel;
import app.account.ChannelsViewModel2;
import app.account.ContentViewModel;
import model2.Channel;

public final class PlayerScreenContent implements kotlin.jvm.functions.Function2 {
    public final ChannelsViewModel2 $channelList;
    public final Channel $colors;
    public final int $columnCount;
    public final int $index;
    public final boolean $loop;
    public final kotlin.jvm.functions.Function0 $onCastClick;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final kotlin.jvm.functions.Function0 $onEpgClick;
    public final ExoPlayer $player;
    public final int $rowCount;
    public final String $subtitle;
    public final String $title;
    public final boolean $value;
    public final CategoryMoviesViewModel $viewModel;
    public final ContentViewModel $view;
    public final float $volume;
    public final float $zoom;
    public final boolean $playWhenReady;
    public final kotlin.jvm.functions.Function0 $onPlay;
    public final kotlin.jvm.functions.Function0 $onPause;
    public final kotlin.jvm.functions.Function0 $onStop;
    public final kotlin.jvm.functions.Function0 $onFullscreen;
    public final kotlin.jvm.functions.Function1 $onChannelSelect;
    public final kotlin.jvm.functions.Function0 $onRetry;
    public final kotlin.jvm.functions.Function1 $onFavoriteSelect;
    public final String $url;
    public final int $changed;
    public final int $changed2;
    public final int $changed3;

    /**
     * Constructor order differs from field order. function0 to function04 fill $onPlay, $onPause,
     * $onStop and $onFullscreen; the first Function1 is $onChannelSelect, function05 is $onRetry
     * and the second Function1 is $onFavoriteSelect. function06 to function08 fill $onEpgClick,
     * $onDismiss and $onCastClick. Many neighbours share a type, so a swapped argument compiles
     * and silently rewires a callback.
     */
    public PlayerScreenContent(ExoPlayer exoPlayer, String str, boolean z, boolean z2, boolean z3, Channel channel, String str2, String str3, int i, ChannelsViewModel2 channelsViewModel2, CategoryMoviesViewModel categoryMoviesViewModel, ContentViewModel contentViewModel, float f, int i2, int i3, float f2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function0 function05, kotlin.jvm.functions.Function1 valueCallback2, kotlin.jvm.functions.Function0 function06, kotlin.jvm.functions.Function0 function07, kotlin.jvm.functions.Function0 function08, int i4, int i5, int i6) {
        this.$player = exoPlayer;
        this.$url = str;
        // z, z2 and z3 become $playWhenReady, $value and $loop, in that order.
        this.$playWhenReady = z;
        this.$value = z2;
        this.$loop = z3;
        this.$colors = channel;
        this.$title = str2;
        this.$subtitle = str3;
        this.$index = i;
        this.$channelList = channelsViewModel2;
        this.$viewModel = categoryMoviesViewModel;
        this.$view = contentViewModel;
        // f is $volume and f2 is $zoom; the two ints between them are $columnCount and $rowCount.
        this.$volume = f;
        this.$columnCount = i2;
        this.$rowCount = i3;
        this.$zoom = f2;
        this.$onPlay = function0;
        this.$onPause = function02;
        this.$onStop = function03;
        this.$onFullscreen = function04;
        this.$onChannelSelect = valueCallback;
        this.$onRetry = function05;
        this.$onFavoriteSelect = valueCallback2;
        this.$onEpgClick = function06;
        this.$onDismiss = function07;
        this.$onCastClick = function08;
        this.$changed = i4;
        this.$changed2 = i5;
        this.$changed3 = i6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets its lowest bit set; the second and third pass through
        // updateChangedFlags unchanged.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed2);
        int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$changed3);
        // Arguments go out in PortraitLayout's order, which follows the field list rather than the
        // constructor order.
        PlayerScreenKt.PortraitLayout(this.$player, this.$url, this.$playWhenReady, this.$value, this.$loop, this.$colors, this.$title, this.$subtitle, this.$index, this.$channelList, this.$viewModel, this.$view, this.$volume, this.$columnCount, this.$rowCount, this.$zoom, this.$onPlay, this.$onPause, this.$onStop, this.$onFullscreen, this.$onChannelSelect, this.$onRetry, this.$onFavoriteSelect, this.$onEpgClick, this.$onDismiss, this.$onCastClick, composer, iUpdateChangedFlags, iUpdateChangedFlags2, iUpdateChangedFlags3);
        return kotlin.Unit.INSTANCE;
    }
}
