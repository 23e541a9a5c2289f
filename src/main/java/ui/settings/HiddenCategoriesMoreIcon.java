/*
 * Draws the default vertical three-dot icon labelled "Más opciones" (More options) for
 * accessibility, as a stateless composable block reached through one static instance.
 */
package ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HiddenCategoriesMoreIcon implements Function2 {
    public static final HiddenCategoriesMoreIcon instance = new HiddenCategoriesMoreIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Emits nothing when the flags mark no change and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1128235938, changed, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$HiddenCategoriesScreenKt.lambda-10.<anonymous> (HiddenCategoriesScreen.kt:159)");
            }
            // The tint is passed as 0 and left to the icon's default, so the colour follows the
            // surrounding content colour.
            IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "Más opciones", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
