/*
 * Stateless composable body, reused through INSTANCE, that draws the double up-arrow material icon
 * at 24 dp. The icon is tinted with the theme's onSurfaceVariant color and uses the given label as
 * its content description.
 */
package ui.channels;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardDoubleArrowUpKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollToTopIconLambda implements Function2 {
    public static final ScrollToTopIconLambda INSTANCE = new ScrollToTopIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed mask are 2 and the composer allows skipping, the
        // whole body is skipped and nothing is drawn.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Trace start and trace end are both gated on the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(710437144, intValue, -1, "com.example.radiovision.android.ui.channels.ComposableSingletons$TvTabScreenKt.lambda-3.<anonymous> (TvTabScreen.kt:613)");
            }
            ImageVector keyboardDoubleArrowUp = KeyboardDoubleArrowUpKt.getKeyboardDoubleArrowUp(Icons.INSTANCE.getDefault());
            // The tint is read from MaterialTheme during composition. It therefore follows the
            // active color scheme instead of being a fixed color.
            long onSurfaceVariant_0d7_KjU = MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
            IconKt.Icon_ww6aTOc(keyboardDoubleArrowUp, "Mover al inicio", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)), onSurfaceVariant_0d7_KjU, composer2, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
