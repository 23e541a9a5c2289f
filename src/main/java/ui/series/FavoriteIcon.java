/*
 * Composable content for a save action. When favorite is true it shows the filled Favorite icon in
 * the accent color; otherwise it shows the outlined FavoriteBorder icon in white. The description
 * is "Guardar" in both cases.
 */
package ui.series;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoriteIcon implements Function2 {
    public final boolean favorite;

    public FavoriteIcon(boolean favorite) {
        this.favorite = favorite;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of the changed mask equal 2 and the
        // composer allows skipping.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-250071194, changedFlags, -1, "com.example.streamapp.android.ui.series.SeriesActionRow.<anonymous>.<anonymous> (SeriesDetailScreen.kt:593)");
            }
            ImageVector favoriteIcon = this.favorite ? FavoriteKt.getFavorite(Icons.Filled.INSTANCE) : FavoriteBorderKt.getFavoriteBorder(Icons.Filled.INSTANCE);
            // Only the icon and the tint follow the flag. The description is fixed, and null is
            // passed for the modifier argument.
            IconKt.Icon_ww6aTOc(favoriteIcon, "Guardar", null, this.favorite ? SeriesDetailComponents.getAccentColor() : Color.Companion.getWhite_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
