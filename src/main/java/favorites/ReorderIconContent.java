/*
 * Composable body that draws the unfold-more icon, labelled "Reordenar". It uses the captured
 * color as tint while enabled and the theme's onBackground color when not.
 */
package favorites;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.UnfoldMoreKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

public final class ReorderIconContent implements Function2 {
    public final boolean enabled;
    public final long color;

    /**
     * Takes color before enabled, opposite to the field order, so positional callers must follow
     * this order.
     */
    public ReorderIconContent(long color, boolean enabled) {
        this.enabled = enabled;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Skips emitting when the low two bits of the change flags are 2 and the composer permits
        // skipping, leaving the earlier icon in place.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1969917859, intValue, -1, "com.galvimex.radiovision.android.ui.favorites.FavoritesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FavoritesScreen.kt:334)");
            }
            ImageVector imageVector = UnfoldMoreKt.getUnfoldMore(Icons.INSTANCE.getDefault());
            // The theme is read only on the disabled branch, and this replace group contains that
            // read so the group structure stays the same whichever branch runs.
            composer.startReplaceGroup(-1280436400);
            long tintColor = enabled ? color :
                    MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnBackground_0d7_KjU();
            composer.endReplaceGroup();

            IconKt.Icon_ww6aTOc(imageVector, "Reordenar", null, tintColor, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
