/*
 * Zero-argument action that asks the captured ChannelsViewModel2 to select the captured
 * LiveCategory, then returns Unit.
 */
package ui.channels;

import app.account.ChannelsViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model2.LiveCategory;

public final class SelectItemAction implements Function0 {
    public final int $op;
    public final LiveCategory category;
    public final ChannelsViewModel2 viewModel;

    @Override
    public final Object invoke() {
        // Every $op value (0, 1 or any other) makes the same selectCategory call with the same
        // category.
        switch (this.$op) {
            case 0:
                this.viewModel.selectCategory(this.category);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.selectCategory(this.category);
                return Unit.INSTANCE;
            default:
                this.viewModel.selectCategory(this.category);
                return Unit.INSTANCE;
        }
    }

    public SelectItemAction(ChannelsViewModel2 channelsViewModel2, LiveCategory liveCategory, int i) {
        this.$op = i;
        this.viewModel = channelsViewModel2;
        this.category = liveCategory;
    }
}
