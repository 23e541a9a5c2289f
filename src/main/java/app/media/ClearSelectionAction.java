/*
 * A no-argument callback that acts on a ChannelsViewModel2 and one MutableState according to a
 * mode fixed at construction. Mode 0 switches the state to the TV tab and asks the view model to
 * select favorites. Any other mode reads the state as a list of (Channel, EpgEntry) pairs, passes
 * each pair to removeEpgEntry, then replaces the list with the shared empty list.
 */
package app.media;

import androidx.compose.runtime.MutableState;

import app.account.ChannelsViewModel2;
import app.player.PlayerScreenKt;
import app.ui.tabs.MainTab;
import java.util.Iterator;
import java.util.List;
import model2.Channel;
import model2.EpgEntry;

public final class ClearSelectionAction implements kotlin.jvm.functions.Function0 {
    public final ChannelsViewModel2 player;
    public final MutableState states;
    public final int mode;

    /**
     * This constructor fixes mode 0, so the state it receives must accept a MainTab value.
     */
    public ClearSelectionAction(ChannelsViewModel2 channelsViewModel2, MutableState mutableState) {
        this.mode = 0;
        this.player = channelsViewModel2;
        this.states = mutableState;
    }

    /**
     * Any mode other than 0 expects the state to hold a List of kotlin.Pair of Channel and
     * EpgEntry; any other element type fails with ClassCastException at the cast.
     */
    public ClearSelectionAction(MutableState mutableState, ChannelsViewModel2 channelsViewModel2, int mode) {
        this.mode = mode;
        this.states = mutableState;
        this.player = channelsViewModel2;
    }

    @Override
    public final Object invoke() {
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ChannelsViewModel2 player = this.player;
        MutableState states = this.states;
        switch (this.mode) {
            case 0:
                states.setValue(MainTab.TV);
                player.selectFavorites();
                return unit;
            case 1:
                // Removes every pending (channel, entry) pair, then clears the list
                for (kotlin.Pair pair : (List<kotlin.Pair>) states.getValue()) {
                    player.removeEpgEntry((Channel) pair.getFirst(), (EpgEntry) pair.getSecond());
                }
                // The list is emptied only after the loop, so every pair has gone to
                // removeEpgEntry first; if removeEpgEntry throws, the list keeps its pairs, and an
                // empty list just skips the loop.
                states.setValue(emptyList);
                return unit;
            default:
                int ignored = PlayerScreenKt.zeroValue;
                Iterator it = ((List) states.getValue()).iterator();
                while (it.hasNext()) {
                    kotlin.Pair pair = (kotlin.Pair) it.next();
                    player.removeEpgEntry((Channel) pair.getFirst(), (EpgEntry) pair.getSecond());
                }
                states.setValue(emptyList);
                return unit;
        }
    }
}
