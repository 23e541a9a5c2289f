/*
 * Zero-argument action that passes the captured Channel to a Function1 callback unless the
 * suppressed flag is set. It returns Unit either way.
 */
package ui.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model2.Channel;

public final class ConditionalCallbackAction implements Function0 {
    public final int $op;
    public final Function1 callback;
    public final Channel channel;
    public final boolean suppressed;

    @Override
    public final Object invoke() {
        // Each $op branch (0, 1 and any other value) performs the same guarded call, so the op
        // code does not change the outcome.
        switch (this.$op) {
            case 0:
                if (!this.suppressed) {
                    this.callback.invoke(this.channel);
                }
                return Unit.INSTANCE;
            case 1:
                if (!this.suppressed) {
                    this.callback.invoke(this.channel);
                }
                return Unit.INSTANCE;
            default:
                if (!this.suppressed) {
                    this.callback.invoke(this.channel);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The boolean is the suppressed flag. Passing true makes every invoke a no-op.
     */
    public ConditionalCallbackAction(boolean z, Function1 valueCallback, Channel channel, int i) {
        this.$op = i;
        this.suppressed = z;
        this.callback = valueCallback;
        this.channel = channel;
    }
}
