/*
 * Shows the label "No disponible" in bold white as a composable body taking a Composer and changed
 * flags. The white colour is fixed rather than taken from the theme, so it does not change with
 * the colour scheme. A single instance is created at class load and reused.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HiddenCategoriesUnavailableText implements Function2 {
    public static final HiddenCategoriesUnavailableText instance;

    static {
        instance = new HiddenCategoriesUnavailableText();
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // When changed & 3 equals 2 and the composer may skip, the group is skipped and no text is
        // emitted. Otherwise the text is drawn, with trace markers around it when tracing is on.
        if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2070828492, changed, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$HiddenCategoriesScreenKt.lambda-6.<anonymous> (HiddenCategoriesScreen.kt:127)");
            }

            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text__4IGK_g("No disponible", null, Color.Companion.getWhite_0d7_KjU(), 0, null, bold, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x30186, 0, 0x1FFDA);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
