/*
 * Shows the bold heading "No disponible" in the titleMedium style and the theme's onSurface
 * colour. It is kept as one shared INSTANCE, which FavoritesComposableSingletons wraps as lambda3
 * under key -855977206.
 */
package favorites;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: FavoritesScreen.kt */
public final class EmptyStateTextLambda implements Function2 {
    public static final EmptyStateTextLambda INSTANCE = new EmptyStateTextLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // With changed 1, 1 & 3 = 1, so the heading is always redrawn; only a value whose low bits
        // are 2, on a skipping composer, reuses the last result.
        if ((changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-855977206, changed, -1, "com.galvimex.radiovision.android.ui.favorites.ComposableSingletons$FavoritesScreenKt.lambda-3.<anonymous> (FavoritesScreen.kt:394)");
            }
            // Only the colour, the font weight and the typography are set; every other text option
            // is left at the library default.
            TextKt.Text__4IGK_g("No disponible", null, MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), 0, null, FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getTitleMedium(), $composer, 196614, 0, 65498);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
