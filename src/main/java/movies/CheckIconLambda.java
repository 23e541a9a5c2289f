/*
 * Draws a 16 dp check icon tinted with MovieCategoryScreenKt.getProgressColor() and no content
 * description, as a composable block; its single instance is what CategoryScreenLambdas wraps in
 * checkIconLambda.
 */
package movies;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckIconLambda implements Function2 {
    public static final CheckIconLambda instance;

    static {
        CheckIconLambda checkIconLambda = new CheckIconLambda();
        instance = checkIconLambda;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // With the low two flag bits equal to 2 and a skipping composer, the group is skipped
        // instead of redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The key here matches 301222643, the key used for this block in
                // CategoryScreenLambdas.
                ComposerKt.traceEventStart(301222643, intValue, -1, "com.galvimex.radiovision.android.ui.movies.ComposableSingletons$MovieCategoryScreenKt.lambda-2.<anonymous> (MovieCategoryScreen.kt:325)");
            }
            // Dp.constructor_impl wraps the plain 16 as a dp value before size applies it to the
            // modifier.
            IconKt.Icon_ww6aTOc(CheckKt.getCheck(Icons.Filled.INSTANCE), null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16)), MovieCategoryScreenKt.getProgressColor(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
