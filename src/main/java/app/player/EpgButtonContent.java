/*
 * Draws the text button that removes or upserts one EPG entry through ChannelsViewModel2. Variant
 * 0 serves the columns view and any other value serves the grid view, as their trace labels show.
 * In both, $program picks which ScheduleAction the button runs and which fixed label it shows. The
 * click action is remembered in the composition and rebuilt only when the view model, channel or
 * entry instance changes.
 */
package app.player;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.account.ChannelsViewModel2;
import model2.Channel;
import model2.EpgEntry;

public final class EpgButtonContent implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final ChannelsViewModel2 $channelList;
    public final Channel $columns;
    /**
     * True selects a removing action and false an upserting one (ScheduleAction variants 0/2 and
     * 1/3).
     */
    public final boolean $program;
    public final EpgEntry $state;
    /**
     * Handed to the ScheduleAction, which sets it to null after changing the entry.
     */
    public final MutableState $visibility;

    public EpgButtonContent(boolean z, ChannelsViewModel2 channelsViewModel2, Channel channel, EpgEntry epgEntry, MutableState mutableState, int i) {
        this.variant = i;
        this.$program = z;
        this.$channelList = channelsViewModel2;
        this.$columns = channel;
        this.$state = epgEntry;
        this.$visibility = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        boolean z = this.$program;
        ChannelsViewModel2 channelsViewModel2 = this.$channelList;
        Channel channel = this.$columns;
        EpgEntry epgEntry = this.$state;
        MutableState mutableState = this.$visibility;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Skips the whole body when the low two bits of the mask equal 2 and the composer
                // reports skipping, leaving the previous button in place.
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(542785474, iIntValue, -1, "com.galvimex.radiovision.android.ui.player.EpgColumnsView.<anonymous> (EpgColumnsView.kt:107)");
                    }
                    // Columns view: true builds ScheduleAction variant 0, which calls
                    // removeEpgEntry, labelled by MiniPlayerLambdas.lambdaOne; false builds
                    // variant 1, which calls upsertEpgEntry, labelled by lambdaTwo.
                    if (z) {
                        // Each branch opens replace groups under its own keys, so toggling
                        // $program swaps the slot contents instead of reusing the other branch's
                        // remembered action.
                        composer.startReplaceGroup(-934577947);
                        composer.startReplaceGroup(801137569);
                        // The action is rebuilt when any of the three instances changes or nothing
                        // is stored yet. $visibility is not checked, so a new MutableState on its
                        // own leaves the old action, still holding the old state, in place.
                        boolean zChangedInstance = composer.changedInstance(channelsViewModel2) | composer.changedInstance(channel) | composer.changedInstance(epgEntry);
                        Object objRememberedValue = composer.rememberedValue();
                        if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                            objRememberedValue = new ScheduleAction(channelsViewModel2, channel, epgEntry, mutableState, 0);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) objRememberedValue;
                        // The inner group is closed before TextButton, so it holds only the
                        // remembered action.
                        composer.endReplaceGroup();
                        ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, MiniPlayerLambdas.lambdaOne, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-934300590);
                        composer.startReplaceGroup(801146531);
                        boolean zChangedInstance2 = composer.changedInstance(channelsViewModel2) | composer.changedInstance(channel) | composer.changedInstance(epgEntry);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                            objRememberedValue2 = new ScheduleAction(channelsViewModel2, channel, epgEntry, mutableState, 1);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) objRememberedValue2;
                        composer.endReplaceGroup();
                        ButtonKt.TextButton(function02, null, false, null, null, null, null, null, null, MiniPlayerLambdas.lambdaTwo, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    }
                    // traceEventEnd runs only while tracing is on, matching the guarded
                    // traceEventStart above.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                // Grid view: same skip rule and structure as case 0, differing only in group keys,
                // trace label, ScheduleAction variants and labels.
                if ((iIntValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(477523361, iIntValue2, -1, "com.galvimex.radiovision.android.ui.player.EpgGridView.<anonymous> (EpgGridView.kt:133)");
                    }
                    // True gives variant 2 (removeEpgEntry) with ControlsLambdas.lambdaOne; false
                    // gives variant 3 (upsertEpgEntry) with lambdaTwo.
                    if (z) {
                        composer2.startReplaceGroup(971638768);
                        composer2.startReplaceGroup(31344438);
                        boolean zChangedInstance3 = composer2.changedInstance(channelsViewModel2) | composer2.changedInstance(channel) | composer2.changedInstance(epgEntry);
                        Object objRememberedValue3 = composer2.rememberedValue();
                        if (zChangedInstance3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                            objRememberedValue3 = new ScheduleAction(channelsViewModel2, channel, epgEntry, mutableState, 2);
                            composer2.updateRememberedValue(objRememberedValue3);
                        }
                        kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) objRememberedValue3;
                        composer2.endReplaceGroup();
                        ButtonKt.TextButton(function03, null, false, null, null, null, null, null, null, ControlsLambdas.lambdaOne, composer2, 805306368, 510);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(971916218);
                        composer2.startReplaceGroup(31353400);
                        // Same remember keys as the other branches; $visibility is again left out
                        // of the check.
                        boolean zChangedInstance4 = composer2.changedInstance(channelsViewModel2) | composer2.changedInstance(channel) | composer2.changedInstance(epgEntry);
                        Object objRememberedValue4 = composer2.rememberedValue();
                        if (zChangedInstance4 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                            objRememberedValue4 = new ScheduleAction(channelsViewModel2, channel, epgEntry, mutableState, 3);
                            composer2.updateRememberedValue(objRememberedValue4);
                        }
                        kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) objRememberedValue4;
                        composer2.endReplaceGroup();
                        ButtonKt.TextButton(function04, null, false, null, null, null, null, null, null, ControlsLambdas.lambdaTwo, composer2, 805306368, 510);
                        composer2.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
