/*
 * Closes a sheet and queues a bulk channel action for later. It sets the visibility flag to false
 * and stores a ChannelOrderAction in actionState without running it, so whoever reads that state
 * decides when it runs.
 */
package ui.settings;

import androidx.compose.runtime.MutableState;
import app.account.ChannelsViewModel;

public final class DismissSheetAction implements kotlin.jvm.functions.Function0 {
    /**
     * Inverted mapping: kind 0 stores a show action (ChannelOrderAction kind 1), and any other
     * kind stores a hide action (kind 0).
     */
    public final int kind;
    public final ChannelsViewModel model;
    public final MutableState visibleState;
    public final MutableState actionState;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The flag is cleared before the action is stored, so the sheet is hidden even if
                // the stored action is never invoked.
                HiddenChannelsScreen.setFlag(visibleState, false);
                actionState.setValue(new ChannelOrderAction(model, 1));
                return kotlin.Unit.INSTANCE;
            case 1:
            default:
                HiddenChannelsScreen.setFlag(visibleState, false);
                actionState.setValue(new ChannelOrderAction(model, 0));
                return kotlin.Unit.INSTANCE;
        }
    }

    public DismissSheetAction(MutableState visibleState, ChannelsViewModel model, MutableState actionState, int kind) {
        this.kind = kind;
        this.visibleState = visibleState;
        this.model = model;
        this.actionState = actionState;
    }
}
