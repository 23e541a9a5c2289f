/*
 * Adapts a click into exactly one call of a one-argument callback, then returns
 * kotlin.Unit.INSTANCE. The callback receives either the captured Movie or the String from its
 * getId(), and the kind fixed at construction decides which.
 */
package app.ui.catalog;

import model2.Movie;

// Click handler that passes either the movie or its id to the callback, depending on kind.
public final class ClickAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final Movie item;

    public ClickAction(kotlin.jvm.functions.Function1 callback, Movie item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 4 pass the Movie itself, while kinds 1, 2 and 3 pass item.getId(). Any other
        // kind skips every case and reaches the call after the switch, which also passes the
        // Movie, so kind 7 behaves like kind 0.
        switch (this.kind) {
            case 0: {
                callback.invoke(item);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String id = this.item.getId();
                callback.invoke((String)id);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String id = this.item.getId();
                callback.invoke((String)id);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                String id = this.item.getId();
                callback.invoke((String)id);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                callback.invoke(item);
                return kotlin.Unit.INSTANCE;
            }
        }

        callback.invoke(item);
        return kotlin.Unit.INSTANCE;
    }
}
