/*
 * Draws the filled close icon of a sheet, labelled "Cerrar" and tinted with the theme's onSurface
 * color, as a composable lambda shared through INSTANCE.
 */
package ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class SheetCloseIconLambda implements kotlin.jvm.functions.Function2 {
    public static final SheetCloseIconLambda INSTANCE = new SheetCloseIconLambda();

    public SheetCloseIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // When the low two bits of the changed flags equal 2 and skipping is permitted, the body
        // is bypassed and skipToGroupEnd keeps the composer's groups matched.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1848894217, i, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$IptvSourcesScreenKt.lambda-21.<anonymous> (IptvSourcesScreen.kt:483)");
        }
        // Same icon, label and tint as CloseIconLambda; only the trace key differs.
        IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Cerrar", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return unit;
        }
        return unit;
    }
}
