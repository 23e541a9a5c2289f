/*
 * When run with no arguments, turns a small integer kind into a fixed enum value and passes it to
 * a one-argument callback. Kinds 0, 2 and 4 send ContentType.SERIES; 1 sends ContentType.TV; 3
 * sends ContentType.MOVIES. Kind 5 sends GenreType.MOVIES, and any other value, negative ones
 * included, sends GenreType.SERIES.
 */
package app.ui.catalog;

import app.account.GenreType;
import favorites.ContentType;

public final class MediaTypeSelectAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    /**
     * The callback is untyped, so it must accept whichever of ContentType or GenreType its kind
     * selects.
     */
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * The parameters come as callback then kind, the reverse of the field order.
     */
    public MediaTypeSelectAction(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(ContentType.SERIES);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(ContentType.TV);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(ContentType.SERIES);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callback.invoke(ContentType.MOVIES);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(ContentType.SERIES);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.callback.invoke(GenreType.MOVIES);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(GenreType.SERIES);
                return kotlin.Unit.INSTANCE;
        }
    }
}
