/*
 * Draws the filled broken-heart icon labelled "Quitar de favoritos" at 36 dp, the largest of the
 * three sizes, with the fixed FavoritesColors.removeFavoriteTint tint.
 * FavoritesComposableSingletons wraps its INSTANCE as lambda11, using key 758932536.
 */
package favorites;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HeartBrokenKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: FavoritesScreen.kt */
public final class RemoveFavoriteIcon36Lambda implements Function2 {
    public static final RemoveFavoriteIcon36Lambda INSTANCE = new RemoveFavoriteIcon36Lambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // The low two bits of changed decide whether skipping is even possible. For example, 10 &
        // 3 = 2 allows a skip when the composer is skipping, while 9 & 3 = 1 forces the heart to
        // be drawn again.
        if ((changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(758932536, changed, -1, "com.galvimex.radiovision.android.ui.favorites.ComposableSingletons$FavoritesScreenKt.lambda-11.<anonymous> (FavoritesScreen.kt:1459)");
            }
            // Modifier.size pins the icon to 36 dp. The accessibility label is the same as in the
            // smaller versions, so screen readers cannot tell them apart.
            IconKt.Icon_ww6aTOc(HeartBrokenKt.getHeartBroken(Icons.Filled.INSTANCE), "Quitar de favoritos", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 36)), FavoritesColors.removeFavoriteTint, $composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the heart drawn on the last pass.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
