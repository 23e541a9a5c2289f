/*
 * Function2 that, when given a Composer, calls one of three composables with values captured at
 * construction, chosen by $op. Each constructor fixes $op and decides how the untyped fields
 * target, extra and callback are filled, so that invoke can cast them back. Op 0 stores a Channel
 * and two Function0s. Op 1 stores three Function0s. Op 2 stores two Strings and a Function1. All
 * three paths pass $$changed ORed with 1 through updateChangedFlags.
 */
package ui.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model2.Channel;
import ui.series.SeriesDetailComponents;
import ui.settings.SettingsScreenKt;

public final class DelegatingComposable implements Function2 {
    public final int $op;
    public final int $$changed;
    /**
     * Holds a Channel, a Function0 or a String depending on $op. The matching case in invoke casts
     * it back to that type.
     */
    public final Object target;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Object extra;
    public final Function callback;

    /**
     * Sets $op to 1. The three Function0 arguments are stored in extra, callback and target in
     * that order. invoke passes them to SeriesActionRow in the same extra, callback, target order.
     */
    public DelegatingComposable(boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.$op = 1;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.extra = function0;
        this.callback = function02;
        this.target = function03;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts in each case rely on the constructor that set $op. Any value other than 0 or 1
        // is handled as the SwitchRow case.
        switch (this.$op) {
            case 0:
                Composer composer2 = (Composer) obj;
                ChannelsScreens.tvChannelGridItem((Channel) this.target, this.primaryFlag, this.secondaryFlag, (Function0) this.extra, (Function0) this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                SeriesDetailComponents.SeriesActionRow(this.primaryFlag, this.secondaryFlag, (Function0) this.extra, (Function0) this.callback, (Function0) this.target, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                SettingsScreenKt.SwitchRow((String) this.target, (String) this.extra, this.primaryFlag, this.secondaryFlag, (Function1) this.callback, composer4, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets $op to 0 for the grid item. The Channel goes to target, and the two Function0s go to
     * extra and callback.
     */
    public DelegatingComposable(Channel channel, boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.$op = 0;
        this.target = channel;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.extra = function0;
        this.callback = function02;
        this.$$changed = i;
    }

    /**
     * Sets $op to 2. The first String goes to target and the second to extra, and SwitchRow
     * receives them in that order before the two flags.
     */
    public DelegatingComposable(String str, String str2, boolean z, boolean z2, Function1 valueCallback, int i) {
        this.$op = 2;
        this.target = str;
        this.extra = str2;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.callback = valueCallback;
        this.$$changed = i;
    }
}
