/*
 * Restart lambda that calls `EpgGridKt.epgGridRow` again with the channel, programmes, time
 * window, scroll state and callbacks captured at construction. The incoming changed value is
 * ignored, and the stored flags with the low bit set are used, so each restart redraws the same
 * row with the same inputs.
 */
package app.player;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;
import model2.Channel;

public final class ScrollGridComposable implements Function2 {
    public final int $$changed;
    public final Channel $channel;
    public final ArrayList $channels;
    public final Function1 $onChannelSelected;
    public final Function0 $onCreateReminder;
    public final boolean $planned;
    public final List $programs;
    /**
     * Start of the grid's time window, in milliseconds.
     */
    public final long $startTimeMillis;
    /**
     * Index handed unchanged to `epgGridRow`.
     */
    public final int $targetIndex;
    /**
     * Length of the visible time window, in milliseconds, measured from `startTimeMillis`.
     */
    public final long $visibleMillis;
    public final ScrollState $xScrollState;

    /**
     * The constructor takes its arguments in the same order `epgGridRow` receives them.
     */
    public ScrollGridComposable(Channel channel, boolean z, List list, long startTimeMillis, int i, long visibleMillis, ScrollState scrollState, ArrayList arrayList, Function0 function0, Function1 valueCallback, int changed) {
        this.$channel = channel;
        this.$planned = z;
        this.$programs = list;
        this.$startTimeMillis = startTimeMillis;
        this.$targetIndex = i;
        this.$visibleMillis = visibleMillis;
        this.$xScrollState = scrollState;
        this.$channels = arrayList;
        this.$onCreateReminder = function0;
        this.$onChannelSelected = valueCallback;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is added to the stored flags before `updateChangedFlags`, the same step used
        // by the other restart lambdas in this package.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Channel channel = this.$channel;
        ArrayList arrayList = this.$channels;
        Function0 function0 = this.$onCreateReminder;
        Function1 valueCallback = this.$onChannelSelected;
        EpgGridKt.epgGridRow(channel, this.$planned, this.$programs, this.$startTimeMillis, this.$targetIndex, this.$visibleMillis, this.$xScrollState, arrayList, function0, valueCallback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
