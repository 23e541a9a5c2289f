/*
 * Shows a fixed explanatory paragraph: the section is available only when the IPTV source includes
 * movies or series, and the current source is an M3U list of live channels. The text uses the
 * bodyMedium style in the theme's onSurfaceVariant colour. FavoritesComposableSingletons wraps it
 * as lambda4 under key -2092835253.
 */
package favorites;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: FavoritesScreen.kt */
public final class SectionInfoTextLambda implements Function2 {
    public static final SectionInfoTextLambda INSTANCE = new SectionInfoTextLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // changed 6 gives 6 & 3 = 2, so a skipping composer keeps the last paragraph; 5 & 3 = 1
        // redraws it.
        if ((changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2092835253, changed, -1, "com.galvimex.radiovision.android.ui.favorites.ComposableSingletons$FavoritesScreenKt.lambda-4.<anonymous> (FavoritesScreen.kt:402)");
            }
            // The message is a literal and does not check the current source; whichever caller
            // shows this lambda decides whether the message applies. Unlike the heading in
            // EmptyStateTextLambda, no font weight is set, so the style's own weight is used.
            TextKt.Text__4IGK_g("Esta sección solo está disponible cuando la fuente IPTV incluye películas o series. Tu fuente actual es una lista M3U de canales en directo.", null, MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBodyMedium(), $composer, 6, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
