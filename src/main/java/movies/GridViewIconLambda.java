/*
 * Renders the grid-view icon with content description "Ver en cuadrula" as a composable block
 * called with a Composer and changed flags.
 */
package movies;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.GridViewKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless block that draws the grid-view icon tinted with MoviesScreenKt.getAccentColor(). One
 * instance is shared.
 */
public final class GridViewIconLambda implements Function2 {
    public static final GridViewIconLambda instance;

    static {
        GridViewIconLambda gridViewIconLambda = new GridViewIconLambda();
        instance = gridViewIconLambda;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed flags are 2 and the composer is skipping, the group
        // is skipped, so the icon is not emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key sits between the start and end calls, both guarded so tracing
                // costs nothing when it is off.
                ComposerKt.traceEventStart(-258086524, intValue, -1, "com.galvimex.radiovision.android.ui.movies.ComposableSingletons$MoviesScreenKt.lambda-4.<anonymous> (MoviesScreen.kt:773)");
            }
            IconKt.Icon_ww6aTOc(GridViewKt.getGridView(Icons.Filled.INSTANCE), "Ver en cuadrula", null, MoviesScreenKt.getAccentColor(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
