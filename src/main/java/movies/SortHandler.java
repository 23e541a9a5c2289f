/*
 * Draws the action row's save icon. When the item is already saved it shows a filled heart in the
 * accent colour; otherwise it shows a heart border in white. The content description is always the
 * fixed text "Guardar".
 */
package movies;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SortHandler implements Function2 {
    public final boolean $alreadySaved;

    public SortHandler(boolean alreadySaved) {
        this.$alreadySaved = alreadySaved;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // With the low two bits equal to 2 and a skipping composer, the group is skipped and the
        // previous icon stays in place.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1264320245, intValue, -1, "com.example.mediaapp.android.ui.movies.ActionRow.<anonymous>.<anonymous> (MovieDetailScreen.kt:560)");
            }
            // No size modifier is passed here, unlike the 30 dp heart, so the modifier is left at
            // its default; both hearts come from the filled icon set.
            IconKt.Icon_ww6aTOc(this.$alreadySaved ? FavoriteKt.getFavorite(Icons.Filled.INSTANCE) : FavoriteBorderKt.getFavoriteBorder(Icons.Filled.INSTANCE), "Guardar", null, this.$alreadySaved ? MoviesScreenKt.getAccentColor() : Color.Companion.getWhite_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
