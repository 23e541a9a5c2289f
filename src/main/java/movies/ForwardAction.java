/*
 * Deferred call that, when invoked with no arguments, passes a captured movie category and list to
 * a two-argument callback and returns Unit.
 */
package movies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import model2.MovieCategory;

import java.util.List;

public final class ForwardAction implements Function0 {
    public final int kind;
    public final Function2 target;
    public final MovieCategory category;
    public final List items;

    /**
     * The last argument only sets kind. It does not change what invoke does.
     */
    public ForwardAction(Function2 function2, MovieCategory movieCategory, List list, int i) {
        this.kind = i;
        this.target = function2;
        this.category = movieCategory;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same call with the same arguments, and whatever target returns is
        // discarded.
        switch (this.kind) {
            case 0:
                this.target.invoke(this.category, this.items);
                return Unit.INSTANCE;
            case 1:
                this.target.invoke(this.category, this.items);
                return Unit.INSTANCE;
            case 2:
                this.target.invoke(this.category, this.items);
                return Unit.INSTANCE;
            default:
                this.target.invoke(this.category, this.items);
                return Unit.INSTANCE;
        }
    }
}
