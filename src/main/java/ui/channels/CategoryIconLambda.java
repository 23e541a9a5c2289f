/*
 * Stateless composable body, shared through the single INSTANCE, that draws the filled Category
 * material icon at 26 dp in black, using the given label as its content description.
 */
package ui.channels;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CategoryKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryIconLambda implements Function2 {
    public static final CategoryIconLambda INSTANCE = new CategoryIconLambda();


    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        Composer composer2 = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // This is the Compose skip check. When the low two bits of the changed mask equal 2 and
        // the composer reports it may skip, the group is skipped and no icon is emitted. Otherwise
        // the icon is drawn.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Trace events are started only while a composition trace is active. The matching end
            // call is gated on the same check, so the start and end stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1514400721, intValue, -1, "com.example.radiovision.android.ui.channels.ComposableSingletons$TvTabScreenKt.lambda-1.<anonymous> (TvTabScreen.kt:436)");
            }
            ImageVector category = CategoryKt.getCategory(Icons.INSTANCE.getDefault());
            long black_0d7_KjU = Color.Companion.getBlack_0d7_KjU();
            // Modifier.size sets the icon to 26 dp. The label string is passed as the content
            // description used for accessibility.
            IconKt.Icon_ww6aTOc(category, "Mostrar categor\u00edas", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(26)), black_0d7_KjU, composer2, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
