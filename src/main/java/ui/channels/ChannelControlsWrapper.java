/*
 * Function2 that calls ChannelsScreens.tvChannelItem again with the arguments captured at
 * construction, so the composable can be re-run later with only a Composer. Every field is final
 * and is set once in the constructor.
 */
package ui.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import model2.Channel;

public final class ChannelControlsWrapper implements Function2 {
    public final int $$changed;
    public final Channel channel;
    public final Modifier modifier;
    public final boolean isSelected;
    public final boolean isFavorite;
    public final boolean isLive;
    public final Function0 onSelect;
    public final Function0 onFavorite;
    public final Function0 onPlay;

    /**
     * The parameter order differs from the field order. The three booleans come before the
     * modifier and callbacks, and the int mask comes last.
     */
    public ChannelControlsWrapper(Channel channel, boolean z, boolean z2, boolean z3, Modifier modifier, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.channel = channel;
        this.isSelected = z;
        this.isFavorite = z2;
        this.isLive = z3;
        this.modifier = modifier;
        this.onSelect = function0;
        this.onFavorite = function02;
        this.onPlay = function03;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        Composer composer = (Composer) obj;
        Channel channel = this.channel;
        Function0 function0 = this.onFavorite;
        Function0 function02 = this.onPlay;
        // The second invoke argument is ignored. The stored $$changed is ORed with 1 and passed
        // through updateChangedFlags before the call. The three callbacks are forwarded in select,
        // favorite, play order.
        ChannelsScreens.tvChannelItem(channel, this.isSelected, this.isFavorite, this.isLive, this.modifier, this.onSelect, function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
