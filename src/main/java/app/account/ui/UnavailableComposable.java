/*
 * Shows a bold "No disponible" heading in the theme's titleMedium style and onSurface colour, as a
 * shared stateless Compose function. It matches the syncing heading apart from its text and trace
 * key.
 */
package app.account.ui;

import kotlin.Unit;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

public final class UnavailableComposable implements kotlin.jvm.functions.Function2 {
    public static final UnavailableComposable INSTANCE = new UnavailableComposable();

    public UnavailableComposable() {
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int intValue = ((Number) changed).intValue();
        Composer composer = (Composer) composerObject;
        // Work is skipped only when the low two bits of the changed flags equal 2 and the composer
        // allows skipping. Otherwise the text is emitted inside optional trace events.
        if (((intValue & 3) != 2) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1493192299, intValue, -1, "com.galvimex.radiovision.android.ui.account.ComposableSingletons$AccountScreenKt.lambda-8.<anonymous> (AccountScreen.kt:339)");
            }
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            // Theme values are read through the composer during composition, so a theme change
            // reaches this text on the next recomposition. The bold weight overrides the style's
            // own weight.
            TextKt.Text__4IGK_g("No disponible", null, materialTheme.getColorScheme(composer, i).getOnSurface_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(composer, i).getTitleMedium(), composer, 196614, 0, 65498);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
