/*
 * Draws the vertical three-dots icon, labelled "Más opciones" for accessibility, as a composable
 * lambda shared through one INSTANCE.
 */
package ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class MoreOptionsIconLambda implements kotlin.jvm.functions.Function2 {
    public static final MoreOptionsIconLambda INSTANCE = new MoreOptionsIconLambda();

    public MoreOptionsIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // icon is not redrawn and skipToGroupEnd closes the group.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2098834672, i, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$IptvSourcesScreenKt.lambda-3.<anonymous> (IptvSourcesScreen.kt:123)");
        }
        // Uses the default (filled) icon set; no tint is computed here.
        IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "Más opciones", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return unit;
        }
        return unit;
    }
}
