/*
 * Draws a 28 dp double-up-arrow icon, described as "Mover al inicio", as a composable body taking
 * a Composer and changed flags. Its tint is looked up from the current MaterialTheme colour scheme
 * on each call that is not skipped, so it follows the theme around the call site. One instance is
 * built at class load and shared.
 */
package ui.settings;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardDoubleArrowUpKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HiddenCategoriesMoveTopIcon implements Function2 {
    public static final HiddenCategoriesMoveTopIcon instance;

    static {
        instance = new HiddenCategoriesMoveTopIcon();
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            long iconColor;
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1566614935, changed, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$HiddenCategoriesScreenKt.lambda-15.<anonymous> (HiddenCategoriesScreen.kt:376)");
            }

            ImageVector icon = KeyboardDoubleArrowUpKt.getKeyboardDoubleArrowUp(Icons.Filled.INSTANCE);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            // The colour is read inside composition rather than fixed, so the icon takes the
            // onSurfaceVariant colour of whichever MaterialTheme encloses it.
            iconColor = theme.getColorScheme(composer, stable).getOnSurfaceVariant_0d7_KjU();
            // Dp.constructor_impl(28) wraps the number 28 as a Dp, and Modifier.size turns it into
            // a 28 dp square for the icon.
            IconKt.Icon_ww6aTOc(icon, "Mover al inicio", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(28)), iconColor, composer, 0x1B0, 0);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
