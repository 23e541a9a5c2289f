/*
 * Click action that changes one EPG entry of a channel through ChannelsViewModel2 and then clears
 * a MutableState. Variants 0 and 2 remove the entry, and variant 1 and every other value upsert
 * it. EpgButtonContent builds 0 and 1 for the columns view and 2 and 3 for the grid view.
 */
package app.player;

import androidx.compose.runtime.MutableState;
import app.account.ChannelsViewModel2;
import model2.Channel;
import model2.EpgEntry;

public final class ScheduleAction implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final ChannelsViewModel2 $channelList;
    public final Channel $columns;
    public final EpgEntry $state;
    public final MutableState $visibility;

    public ScheduleAction(ChannelsViewModel2 channelsViewModel2, Channel channel, EpgEntry epgEntry, MutableState mutableState, int i) {
        this.variant = i;
        this.$channelList = channelsViewModel2;
        this.$columns = channel;
        this.$state = epgEntry;
        this.$visibility = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EpgEntry epgEntry = this.$state;
        Channel channel = this.$columns;
        ChannelsViewModel2 channelsViewModel2 = this.$channelList;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState mutableState = this.$visibility;
        switch (this.variant) {
            case 0:
                // The MutableState is set to null only after the view-model call returns; if that
                // call throws, the state keeps its value.
                channelsViewModel2.removeEpgEntry(channel, epgEntry);
                int i = EpgColumnsViewKt.zero;
                mutableState.setValue(null);
                return unit;
            case 1:
                channelsViewModel2.upsertEpgEntry(channel, epgEntry);
                int i2 = EpgColumnsViewKt.zero;
                mutableState.setValue(null);
                return unit;
            case 2:
                channelsViewModel2.removeEpgEntry(channel, epgEntry);
                int i3 = EpgGridKt.emptyFlags;
                mutableState.setValue(null);
                return unit;
            // Any variant besides 0, 1 and 2 upserts, so an out-of-range value adds the entry
            // rather than failing.
            default:
                channelsViewModel2.upsertEpgEntry(channel, epgEntry);
                int i4 = EpgGridKt.emptyFlags;
                mutableState.setValue(null);
                return unit;
        }
    }
}
