/*
 * Zero-argument action that feeds a captured Channel to a Function1 callback and returns Unit.
 * Depending on $op, the callback receives either the Channel itself or its id.
 */
package ui.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model2.Channel;

public final class InvokeCallbackAction implements Function0 {
    public final int $op;
    public final Function1 callback;
    public final Channel channel;

    @Override
    public final Object invoke() {
        // Ops 1 to 4 pass channel.getId(). Op 0, op 5 and any other value pass the whole Channel.
        // The callback's parameter type must therefore match the op it was built with.
        switch (this.$op) {
            case 0:
                this.callback.invoke(this.channel);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.channel.getId());
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.channel.getId());
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.channel.getId());
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.channel.getId());
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.channel);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.channel);
                return Unit.INSTANCE;
        }
    }

    /**
     * The int is stored as $op and decides the argument shape in invoke.
     */
    public InvokeCallbackAction(Function1 valueCallback, Channel channel, int i) {
        this.$op = i;
        this.callback = valueCallback;
        this.channel = channel;
    }
}
