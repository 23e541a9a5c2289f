/*
 * No-argument action that hands a captured string to a captured single-argument callback and
 * returns Unit. Both kind branches make that same call.
 */
package movies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SortProvider implements Function0 {
    public final int kind;
    public final Function1 $onAddMovie;
    public final String $sort;

    /**
     * The constructor takes kind, string and callback in that order, which differs from the field
     * order.
     */
    public SortProvider(int kind, String sort, Function1 callback) {
        this.kind = kind;
        this.$onAddMovie = callback;
        this.$sort = sort;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$onAddMovie.invoke(this.$sort);
                return Unit.INSTANCE;
            default:
                this.$onAddMovie.invoke(this.$sort);
                return Unit.INSTANCE;
        }
    }
}
