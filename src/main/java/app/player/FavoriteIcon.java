/*
 * Composable content lambda that draws a filled heart when the channel is a favourite and an
 * outlined heart otherwise. The icon is 24 dp, uses the captured tint and has the content
 * description "Canales favoritos".
 */
package app.player;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoriteIcon implements Function2 {
    public final boolean $isFavorite;
    public final long $tint;

    /**
     * The argument order (tint, flag) differs from the field order, so callers must pass the
     * colour first.
     */
    public FavoriteIcon(long j, boolean z) {
        this.$isFavorite = z;
        this.$tint = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two bits of `changed` equal 2 and the composer is skipping, the earlier
        // icon is reused via `skipToGroupEnd`.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-853228509, changed, -1, "com.example.tvapp.android.ui.player.PortraitLayout.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:769)");
            }
            // Both icon variants come from the filled icon set; only the favourite flag picks
            // between them.
            ImageVector favorite = this.$isFavorite ? FavoriteKt.getFavorite(Icons.Filled.INSTANCE) : FavoriteBorderKt.getFavoriteBorder(Icons.Filled.INSTANCE);
            Modifier sizeModifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24));
            IconKt.Icon_ww6aTOc(favorite, "Canales favoritos", sizeModifier, this.$tint, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
