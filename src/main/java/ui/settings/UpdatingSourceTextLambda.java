/*
 * Shows the heading "Actualizando fuente" in the theme's titleMedium style, bolded and colored
 * onSurface, as a composable lambda shared through INSTANCE.
 */
package ui.settings;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

public final class UpdatingSourceTextLambda implements kotlin.jvm.functions.Function2 {
    public static final UpdatingSourceTextLambda INSTANCE = new UpdatingSourceTextLambda();

    public UpdatingSourceTextLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // heading is left unchanged.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-334609646, i, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$IptvSourcesScreenKt.lambda-32.<anonymous> (IptvSourcesScreen.kt:816)");
        }
        // The theme is looked up once and reused for both the typography and the color lookups.
        MaterialTheme theme = MaterialTheme.INSTANCE;
        int stable = MaterialTheme.$stable;
        // Typography and colors are read inside composition, so the heading follows the current
        // theme.
        TextStyle textStyleTitleMedium = theme.getTypography(composer, stable).getTitleMedium();
        FontWeight fontWeightBold = FontWeight.Companion.getBold();
        // The explicit bold weight and onSurface color are passed as separate arguments from the
        // style, so they take precedence over any weight or color set in titleMedium.
        TextKt.Text__4IGK_g("Actualizando fuente", null, theme.getColorScheme(composer, stable).getOnSurface_0d7_KjU(), 0L, null, fontWeightBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleTitleMedium, composer, 196614, 0, 65498);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return unit;
        }
        return unit;
    }
}
