/*
 * Re-invokes one of two EPG list composables with stored arguments for recomposition. Variants 0
 * and 1 both redraw EpgColumnsView, and any other variant redraws EpgGridKt.epgGridView. Each gets
 * the same items list, map, channel, Function1 callback and view model, plus the stored changed
 * mask with its lowest bit set, run through updateChangedFlags.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account.ChannelsViewModel2;
import java.util.List;
import java.util.Map;
import model2.Channel;

public final class ListContentWrapper implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final int $changed;
    public final ChannelsViewModel2 $channelList;
    public final Channel $columns;
    public final Map $itemMap;
    public final List $items;
    public final kotlin.jvm.functions.Function1 $onClick;

    /**
     * The sixth argument is the changed mask and the seventh the variant; both are ints, so
     * swapping them compiles but can select the wrong composable.
     */
    public ListContentWrapper(List list, Map map, Channel channel, kotlin.jvm.functions.Function1 valueCallback, ChannelsViewModel2 channelsViewModel2, int i, int i2) {
        this.variant = i2;
        this.$items = list;
        this.$itemMap = map;
        this.$columns = channel;
        this.$onClick = valueCallback;
        this.$channelList = channelsViewModel2;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.$changed;
        ChannelsViewModel2 channelsViewModel2 = this.$channelList;
        kotlin.jvm.functions.Function1 valueCallback = this.$onClick;
        List list = this.$items;
        switch (i) {
            // Cases 0 and 1 are identical; either value yields the columns view.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                EpgColumnsViewKt.EpgColumnsView(list, this.$itemMap, this.$columns, valueCallback, channelsViewModel2, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                EpgColumnsViewKt.EpgColumnsView(list, this.$itemMap, this.$columns, valueCallback, channelsViewModel2, composer2, iUpdateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                // Every variant other than 0 and 1, negative values included, lands here.
                EpgGridKt.epgGridView(list, this.$itemMap, this.$columns, valueCallback, channelsViewModel2, composer3, iUpdateChangedFlags3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
