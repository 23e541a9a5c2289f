/*
 * Draws a 30 dp heart icon that reflects a captured favourite flag: a filled heart in the accent
 * colour when set, and an outlined heart in white when not. It uses the usual skip-or-draw pattern
 * and wraps the drawing in trace start and end calls only while tracing is active.
 */
package movies;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material.icons.outlined.FavoriteBorderKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoriteIconLambda implements Function2 {
    public final boolean $isFav;

    public FavoriteIconLambda(boolean isFav) {
        this.$isFav = isFav;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Skips when the low two bits of the mask are 2 and the composer allows skipping, so the
        // icon stays as it was last drawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1045185593, intValue, -1, "com.example.mediaapp.android.ui.movies.PosterPreviewOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MoviesScreen.kt:569)");
            }
            // The same flag picks both the image vector and the tint, so the shape and colour
            // change together; the content description is null.
            IconKt.Icon_ww6aTOc(this.$isFav ? FavoriteKt.getFavorite(Icons.Filled.INSTANCE) : FavoriteBorderKt.getFavoriteBorder(Icons.Outlined.INSTANCE), null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(30)), this.$isFav ? MoviesScreenKt.getAccentColor() : Color.Companion.getWhite_0d7_KjU(), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
