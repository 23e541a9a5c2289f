/*
 * Composable body that draws a view-mode icon, tinted with the theme's onBackground color. It
 * shows the filled list icon with "Vista lista" when the captured flag is true, or the filled grid
 * icon with "Vista cuadrícula" when it is false.
 */
package favorites;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.GridViewKt;
import androidx.compose.material.icons.filled.ViewListKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

public final class ViewToggleIconContent implements Function2 {
    public final boolean isList;

    public ViewToggleIconContent(boolean isList) {
        this.isList = isList;
    }

    @Override //compose lambda
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Drawing is skipped when the low two bits of the change flags equal 2 and the composer
        // can skip.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-187439643, intValue, -1, "com.galvimex.radiovision.android.ui.favorites.FavoritesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FavoritesScreen.kt:378)");
            }

            boolean isList = this.isList;
            // getDefault returns the Filled icon set, so both choices come from the same style.
            Icons.Filled filled = Icons.INSTANCE.getDefault();
            ImageVector imageVector = isList ? ViewListKt.getViewList(filled) : GridViewKt.getGridView(filled);
            // The description follows the same flag as the icon, so the two always agree.
            IconKt.Icon_ww6aTOc(imageVector, isList ? "Vista lista" : "Vista cuadrícula", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnBackground_0d7_KjU(), composer, 0, 4);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
