/*
 * Emits the bold heading text "Gestionar categorías" as a composable body taking a Composer and
 * changed flags. A single instance is created at class load and shared by every caller, and the
 * body only ever skips or draws this text.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HiddenCategoriesManageText implements Function2 {
    public static final HiddenCategoriesManageText instance;

    static {
        instance = new HiddenCategoriesManageText();
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // The start and end trace markers are both guarded by isTraceInProgress, so they are
            // written as a pair only while tracing is active.
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1659853178, changed, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$HiddenCategoriesScreenKt.lambda-8.<anonymous> (HiddenCategoriesScreen.kt:155)");
            }

            TextKt.Text__4IGK_g("Gestionar categorías", null, 0, 0, null, FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x30006, 0, 0x1FFDE);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
