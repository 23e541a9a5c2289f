package app.ui.catalog;

import model2.ChannelEntry;

/**
 * Zero-argument action that hands a fixed ChannelEntry to a callback.
 */
public final class UnitCallbackAction implements b4.a_2 {
    public final int kind;
    public final b4.l_2 callback;
    public final ChannelEntry argument;

    public UnitCallbackAction(b4.l_2 callback, ChannelEntry argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Every kind makes the same call. kind only tells call sites apart, so a new kind needs no
        // new case.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.argument);
                return M3.C_2.a;
            case 1:
                this.callback.invoke(this.argument);
                return M3.C_2.a;
            case 2:
                this.callback.invoke(this.argument);
                return M3.C_2.a;
            case 3:
                this.callback.invoke(this.argument);
                return M3.C_2.a;
            default:
                this.callback.invoke(this.argument);
                return M3.C_2.a;
        }
    }
}
