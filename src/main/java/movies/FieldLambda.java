/*
 * Recompose callback that Compose calls with a Composer and a flags integer to re-run one of two
 * composables with the arguments captured at construction. The kind field, fixed by which
 * constructor is used, picks the target: 0 re-runs a movie poster card and 1 re-runs a reorderable
 * categories list. Both shapes share the same fields, so item and detail hold different types
 * depending on kind.
 */
package movies;

import app.account.CategoriesResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import model2.Movie;
import ui.settings.HiddenCategoriesScreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FieldLambda implements Function2 {
    public final Object item;
    public final boolean enabled;
    /**
     * Holds a Float for kind 0 and a Function2 for kind 1, and invoke casts it back to match.
     */
    public final Object detail;
    public final Function1 onChange;
    public final Function1 onFinish;
    /**
     * Changed flags of the original call. Each re-run sets bit 0 and passes the value through
     * updateChangedFlags.
     */
    public final int changed;
    public final int kind;

    public FieldLambda(Movie movie, boolean z, Float value, Function1 function1, Function1 function12, int i) {
        this.kind = 0;
        this.item = movie;
        this.enabled = z;
        this.detail = value;
        this.onChange = function1;
        this.onFinish = function12;
        this.changed = i;
    }

    /**
     * The argument order differs from the first constructor: the change callback comes second and
     * enabled third.
     */
    public FieldLambda(CategoriesResult value, Function1 onValueChange, boolean enabled, Function2 footer, Function1 onFinished, int flags) {
        this.kind = 1;
        this.item = value;
        this.onChange = onValueChange;
        this.enabled = enabled;
        this.detail = footer;
        this.onFinish = onFinished;
        this.changed = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Movie movie = (Movie) this.item;
                Function1 function1 = this.onChange;
                Function1 function12 = this.onFinish;
                MoviesScreenKt.MoviePosterCard(movie, this.enabled, (Float) this.detail, function1, function12, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                HiddenCategoriesScreen.ReorderableCategoriesList((CategoriesResult) this.item, this.onChange, this.enabled, (Function2) this.detail, this.onFinish, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
