/*
 * Holds back a call of a one-argument callback with a captured ChannelEntry until the action is
 * run with no arguments.
 */
package app.ui.catalog;

import model2.ChannelEntry;

public final class UnitCallbackAction implements kotlin.jvm.functions.Function0 {
    /**
     * Every branch of invoke, default included, makes the same call callback.invoke(argument), so
     * a kind of 0, 3 or 42 gives the same outcome.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final ChannelEntry argument;

    /**
     * The parameters come as callback, argument, kind; none is checked, so a null callback fails
     * only when invoke runs.
     */
    public UnitCallbackAction(kotlin.jvm.functions.Function1 callback, ChannelEntry argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.argument);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.argument);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.argument);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.argument);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.argument);
                return kotlin.Unit.INSTANCE;
        }
    }
}
