/*
 * Draws the 28 dp double-up-arrow icon labelled "Mover al inicio", using the theme's
 * onSurfaceVariant colour. Its body is the same as the other two scroll-to-top lambdas; only the
 * trace key -1351001362 differs, and FavoritesComposableSingletons wraps it as lambda6.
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
public final class ScrollToTopIcon28Lambda implements Function2 {
    public static final ScrollToTopIcon28Lambda INSTANCE = new ScrollToTopIcon28Lambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // The skip rule: if changed & 3 is 2 (for example changed 14) and the composer is
        // skipping, nothing is drawn; otherwise the icon is emitted.
        if ((changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1351001362, changed, -1, "com.galvimex.radiovision.android.ui.favorites.ComposableSingletons$FavoritesScreenKt.lambda-6.<anonymous> (FavoritesScreen.kt:921)");
            }
            // The size is set by modifier rather than by the icon's default, so the arrow is 28 dp
            // in any slot. The tint depends on the colour scheme read from the composer at this
            // call.
            IconKt.Icon_ww6aTOc(KeyboardDoubleArrowUpKt.getKeyboardDoubleArrowUp(Icons.INSTANCE.getDefault()), "Mover al inicio", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 28)), MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), $composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                // traceEventEnd is guarded by the same check as the start call.
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
