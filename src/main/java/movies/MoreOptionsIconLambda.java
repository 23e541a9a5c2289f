/*
 * Draws a white vertical-dots icon described as "Más opciones"; its single instance is the block
 * MovieLambdas wraps in moreOptionsLambda under key -1144417676.
 */
package movies;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoreOptionsIconLambda implements Function2 {
    public static final MoreOptionsIconLambda instance;

    static {
        MoreOptionsIconLambda moreOptionsIconLambda = new MoreOptionsIconLambda();
        instance = moreOptionsIconLambda;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two flag bits equal 2 and the composer can skip, the group is skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Matches the key used for moreOptionsLambda in MovieLambdas.
                ComposerKt.traceEventStart(-1144417676, intValue, -1, "com.galvimex.radiovision.android.ui.movies.ComposableSingletons$MovieDetailScreenKt.lambda-10.<anonymous> (MovieDetailScreen.kt:356)");
            }
            IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), "M\u00e1s opciones", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
