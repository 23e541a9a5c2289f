/*
 * Renders a menu option with the file-download icon and the label "Descargar" through
 * MovieDetailScreenKt.MenuOptionContent; its single instance backs MovieLambdas.downloadLambda
 * under key -915458445.
 */
package movies;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FileDownloadKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadLambdaA implements Function2 {
    public static final DownloadLambdaA instance;

    static {
        DownloadLambdaA downloadLambda = new DownloadLambdaA();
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
                // Matches the key MovieLambdas uses when wrapping this block.
                ComposerKt.traceEventStart(-915458445, intValue, -1, "com.galvimex.radiovision.android.ui.movies.ComposableSingletons$MovieDetailScreenKt.lambda-12.<anonymous> (MovieDetailScreen.kt:381)");
            }
            MovieDetailScreenKt.MenuOptionContent(FileDownloadKt.getFileDownload(Icons.Filled.INSTANCE), "Descargar", composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
