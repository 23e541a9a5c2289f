/*
 * Draws the double-up-arrow icon labelled "Mover al inicio" at 28 dp, tinted with the theme's
 * onSurfaceVariant colour. Despite the 10 in its name, its size is 28 dp, the same as
 * ScrollToTopIcon28Lambda. FavoritesComposableSingletons wraps its INSTANCE as lambda10 under key
 * -1215368824.
 */
package favorites;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardDoubleArrowUpKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: FavoritesScreen.kt */
public final class ScrollToTopIcon10Lambda implements Function2 {
    public static final ScrollToTopIcon10Lambda INSTANCE = new ScrollToTopIcon10Lambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // changed 0 gives 0 & 3 = 0, so the arrow is drawn; only a value whose low bits are 2, on
        // a skipping composer, goes to skipToGroupEnd.
        if ((changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1215368824, changed, -1, "com.galvimex.radiovision.android.ui.favorites.ComposableSingletons$FavoritesScreenKt.lambda-10.<anonymous> (FavoritesScreen.kt:1314)");
            }
            // Icons.INSTANCE.getDefault() selects the filled icon set. The colour is read from the
            // current MaterialTheme on every drawing pass, so it follows theme changes; the size
            // stays fixed at 28 dp.
            IconKt.Icon_ww6aTOc(KeyboardDoubleArrowUpKt.getKeyboardDoubleArrowUp(Icons.INSTANCE.getDefault()), "Mover al inicio", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 28)), MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), $composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the arrow drawn on the last pass.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
