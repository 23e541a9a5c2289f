/*
 * Renders the bold, large-title heading of a delete confirmation that asks whether the given item
 * should be removed. The caller builds one instance per item name and hands it to Compose as a
 * composable block that takes the composer and its change flags.
 */
package ui.settings;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteConfirmationText implements Function2 {
    /**
     * Inserted into the question exactly as given; a null name is concatenated by Java as the text
     * null.
     */
    public final String itemName;

    public DeleteConfirmationText(String str) {
        this.itemName = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two bits of the change flags equal 2 and the composer allows skipping, the
        // earlier output is kept and nothing new is emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1660549238, changed, -1, "com.galvimex.radiovision.android.ui.settings.DeleteConfirmationDialog.<anonymous> (IptvSourcesScreen.kt:858)");
            }
            // For an item name of Canal 5 this yields ¿Eliminar Canal 5?
            String str = "¿Eliminar " + itemName + "?";
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            TextStyle titleLarge = materialTheme.getTypography(composer, MaterialTheme.$stable).getTitleLarge();
            // Colour comes from the theme's onSurface and the style from titleLarge, with bold
            // weight on top; the null and zero slots keep Text's defaults.
            TextKt.Text__4IGK_g(str, null, materialTheme.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleLarge, composer, 196608, 0, 65498);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
