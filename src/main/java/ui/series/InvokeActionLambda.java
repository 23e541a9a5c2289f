/*
 * A no-argument callback that hands one stored series to a one-argument action. The item is bound
 * once, and the action can be fired later without arguments.
 */
package ui.series;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model2.Series;

public final class InvokeActionLambda implements Function0 {
    public final int tag;
    public final Series $item;
    public final Function1 $onAction;

    public InvokeActionLambda(Function1 onAction, Series series, int tag) {
        this.tag = tag;
        this.$onAction = onAction;
        this.$item = series;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the same item to the same action, so every tag value gives the same
        // result.
        switch (this.tag) {
            case 0:
                this.$onAction.invoke(this.$item);
                return Unit.INSTANCE;
            default:
                this.$onAction.invoke(this.$item);
                return Unit.INSTANCE;
        }
    }
}
