/*
 * Draws the filled close icon, labelled "Cerrar" and tinted with the theme's onSurface color, as a
 * shared composable lambda of (Composer, changed flags).
 */
package ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class CloseIconLambda implements kotlin.jvm.functions.Function2 {
    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    public CloseIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Skips redrawing when the changed flags' low two bits equal 2 and the composer permits
        // it, closing the group so the slot layout stays consistent.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-462527488, i, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$IptvSourcesScreenKt.lambda-13.<anonymous> (IptvSourcesScreen.kt:312)");
        }
        // The tint is read from MaterialTheme during composition, so the icon follows the current
        // color scheme.
        IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Cerrar", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return unit;
        }
        return unit;
    }
}
