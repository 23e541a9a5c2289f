/*
 * Supplies the back-arrow icon, described as "Volver", as a composable body that Compose calls
 * with a Composer and an integer of changed flags. One shared instance is built at class load and
 * reused, and each call either skips its group or emits the icon, then returns Unit.
 */
package ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HiddenCategoriesBackIcon implements Function2 {
    public static final HiddenCategoriesBackIcon instance;

    static {
        instance = new HiddenCategoriesBackIcon();
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // The body is skipped when the low two bits of changed equal 2 and the composer allows
        // skipping. For example, changed = 6 gives 6 & 3 = 2, so a skipping composer jumps to the
        // group end and draws nothing.
        if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(451581401, changed, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$HiddenCategoriesScreenKt.lambda-9.<anonymous> (HiddenCategoriesScreen.kt:152)");
            }

            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Volver", null, 0, composer, 48, 12);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
