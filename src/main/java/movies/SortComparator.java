/*
 * No-argument click action that passes a captured Movie to a captured single-argument callback and
 * returns Unit. The kind value picks a switch branch, but every branch makes the same call.
 */
package movies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model2.Movie;

public final class SortComparator implements Function0 {
    public final int kind;
    public final Function1 $onAddSeason;
    public final Movie $season;

    public SortComparator(Function1 callback, Movie movie, int kind) {
        this.kind = kind;
        this.$onAddSeason = callback;
        this.$season = movie;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback gets the same Movie instance on every invoke; what it does with
                // that movie is decided by whoever supplied the callback.
                this.$onAddSeason.invoke(this.$season);
                return Unit.INSTANCE;
            case 1:
                this.$onAddSeason.invoke(this.$season);
                return Unit.INSTANCE;
            default:
                this.$onAddSeason.invoke(this.$season);
                return Unit.INSTANCE;
        }
    }
}
