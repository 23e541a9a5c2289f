/*
 * Composable content lambda that draws the default Material "category" icon at 26 dp, tinted with
 * the captured colour, with the content description "Mostrar categorías".
 */
package app.player;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CategoryKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryIcon implements Function2 {
    /**
     * Colour packed as a `long`, the representation Compose uses for a `Color` value.
     */
    public final long $tint;

    public CategoryIcon(long j) {
        this.$tint = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two bits of `changed` equal 2 and the composer is skipping, the inputs are
        // unchanged and the previous output is kept by `skipToGroupEnd`.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace events are emitted only while a composition trace is active, and each
                // start is paired with the `traceEventEnd` below.
                ComposerKt.traceEventStart(-1265840546, changed, -1, "com.example.tvapp.android.ui.player.PortraitLayout.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:788)");
            }
            ImageVector category = CategoryKt.getCategory(Icons.INSTANCE.getDefault());
            Modifier sizeModifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(26));
            IconKt.Icon_ww6aTOc(category, "Mostrar categorías", sizeModifier, this.$tint, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
