/*
 * Handles a tap on a Movie entry. Nothing happens if the captured $expanded flag was true.
 * Otherwise the tap either closes an open menu held in $expandedState or passes the movie to
 * $onSelect.
 */
package favorites;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model2.Movie;

/* compiled from: FavoritesScreen.kt */
public final class ItemClickAction implements Function0 {
    public final int variant;
    /**
     * $expanded is a copy taken when the action is built, while $expandedState is read at the
     * moment of the tap, so the two can disagree.
     */
    public final boolean $expanded;
    public final MutableState<Boolean> $expandedState$inlined;
    public final Movie $item$inlined;
    public final Function1<Movie, Unit> $onSelect$inlined;

    /**
     * variant comes last in the parameter list but is stored first; it never changes the result.
     */
    public ItemClickAction(boolean z, Function1<Movie, Unit> function1, Movie movie, MutableState<Boolean> mutableState, int variant) {
        this.variant = variant;
        this.$expanded = z;
        this.$expandedState$inlined = mutableState;
        this.$onSelect$inlined = function1;
        this.$item$inlined = movie;
    }

    @Override
    public final Object invoke() {
        // Every variant runs the same action.
        switch (this.variant) {
            case 0:
            default:
                if (!this.$expanded) {
                    // A tap while the menu is open only closes it.
                    if (((Boolean) this.$expandedState$inlined.getValue()).booleanValue()) {
                        this.$expandedState$inlined.setValue(false);
                    } else {
                        Movie movie = this.$item$inlined;
                        // The movie is selected only when the menu was closed at tap time.
                        this.$onSelect$inlined.invoke(movie);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
