/*
 * Draws the back-arrow icon, labelled "Volver al catálogo" for accessibility and tinted with the
 * theme's onBackground colour. The auto-mirrored arrow flips direction in right-to-left layouts.
 * FavoritesComposableSingletons wraps the one INSTANCE as lambda5, under the same key 709619313
 * that this body passes to traceEventStart.
 */
package favorites;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: FavoritesScreen.kt */
public final class BackArrowIconLambda implements Function2 {
    public static final BackArrowIconLambda INSTANCE = new BackArrowIconLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // The icon is drawn unless the low two bits of changed equal 2 and the composer is
        // skipping. For example, changed 6 gives 6 & 3 = 2, so a skipping composer jumps past the
        // icon; changed 0 gives 0 and it draws.
        if ((changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(709619313, changed, -1, "com.galvimex.radiovision.android.ui.favorites.ComposableSingletons$FavoritesScreenKt.lambda-5.<anonymous> (FavoritesScreen.kt:545)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Volver al catálogo", null, MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnBackground_0d7_KjU(), $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping the whole group leaves the icon drawn on the last pass in place.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
