/*
 * Draws the auto-mirrored back arrow with the spoken label "Volver" (Back) as a stateless
 * composable block, which LegalDocumentComposables wraps under the same key it traces with.
 */
package ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LegalBackIcon implements Function2 {
    public static final LegalBackIcon instance = new LegalBackIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end trace calls are paired, and each checks the same in-progress flag.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1479040603, changed, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$LegalDocumentScreenKt.lambda-1.<anonymous> (LegalDocumentScreen.kt:43)");
            }
            // The arrow points the other way in right-to-left layouts, and the 0 tint slot leaves
            // its colour to the icon's default.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Volver", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
