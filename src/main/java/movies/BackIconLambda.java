/*
 * Draws a white back-arrow icon whose content description is "Volver", as a composable block
 * taking a Composer and changed flags; its single instance is the block CategoryScreenLambdas
 * wraps in backIconLambda.
 */
package movies;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda instance;

    static {
        BackIconLambda backIconLambda = new BackIconLambda();
        instance = backIconLambda;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // whole group is skipped and no icon is emitted.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key matches the key CategoryScreenLambdas registers for this block.
                ComposerKt.traceEventStart(1670092033, intValue, -1, "com.galvimex.radiovision.android.ui.movies.ComposableSingletons$MovieCategoryScreenKt.lambda-1.<anonymous> (MovieCategoryScreen.kt:224)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), "Volver", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
