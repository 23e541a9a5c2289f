/*
 * Renders the same "Compartir" share option as ShareLambdaA, as a separate instance that
 * MovieLambdas wraps in detailShareLambda under key 1794984211.
 */
package movies;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareLambdaB implements Function2 {
    public static final ShareLambdaB instance;

    static {
        ShareLambdaB shareLambda = new ShareLambdaB();
        instance = shareLambda;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the group when the low two flag bits equal 2 and the composer is skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Matches the key MovieLambdas registers for detailShareLambda.
                ComposerKt.traceEventStart(1794984211, intValue, -1, "com.galvimex.radiovision.android.ui.movies.ComposableSingletons$MovieDetailScreenKt.lambda-15.<anonymous> (MovieDetailScreen.kt:422)");
            }
            MovieDetailScreenKt.MenuOptionContent(ShareKt.getShare(Icons.Filled.INSTANCE), "Compartir", composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
