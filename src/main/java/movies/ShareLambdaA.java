/*
 * Renders a menu option with the share icon and the label "Compartir" through MenuOptionContent;
 * its single instance backs MovieLambdas.shareLambda under key -871487620.
 */
package movies;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareLambdaA implements Function2 {
    public static final ShareLambdaA instance;

    static {
        ShareLambdaA shareLambda = new ShareLambdaA();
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
                // Matches the key MovieLambdas registers for shareLambda.
                ComposerKt.traceEventStart(-871487620, intValue, -1, "com.galvimex.radiovision.android.ui.movies.ComposableSingletons$MovieDetailScreenKt.lambda-11.<anonymous> (MovieDetailScreen.kt:367)");
            }
            MovieDetailScreenKt.MenuOptionContent(ShareKt.getShare(Icons.Filled.INSTANCE), "Compartir", composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
