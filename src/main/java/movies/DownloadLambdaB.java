/*
 * Renders the same "Descargar" download menu option as DownloadLambdaA, but as its own instance,
 * which MovieLambdas wraps in detailDownloadLambda under key -327964214.
 */
package movies;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FileDownloadKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadLambdaB implements Function2 {
    public static final DownloadLambdaB instance;

    static {
        DownloadLambdaB downloadLambda = new DownloadLambdaB();
        instance = downloadLambda;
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
                // Matches the key MovieLambdas registers for detailDownloadLambda.
                ComposerKt.traceEventStart(-327964214, intValue, -1, "com.galvimex.radiovision.android.ui.movies.ComposableSingletons$MovieDetailScreenKt.lambda-16.<anonymous> (MovieDetailScreen.kt:436)");
            }
            MovieDetailScreenKt.MenuOptionContent(FileDownloadKt.getFileDownload(Icons.Filled.INSTANCE), "Descargar", composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
