package ui.channels;

import common.Unit;
import functions.Function0;
import functions.ValueCallback;
import model2.Channel;

public final class ConditionalCallbackAction implements Function0 {
    public final int $op;
    public final ValueCallback callback;
    public final Channel channel;
    public final boolean suppressed;

    @Override
    public final Object invoke() {
        // All branches behave alike: when suppressed is true nothing is called, otherwise the
        // callback gets the whole Channel. The flag is fixed at construction, so one instance
        // never switches.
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

    public ConditionalCallbackAction(boolean z, ValueCallback valueCallback, Channel channel, int i) {
        this.$op = i;
        this.suppressed = z;
        this.callback = valueCallback;
        this.channel = channel;
    }
}
