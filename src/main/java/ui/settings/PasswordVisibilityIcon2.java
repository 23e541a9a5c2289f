/*
 * Draws the eye icon of a password field, switching between the open and crossed-out eye according
 * to a shared boolean state. The caller owns that state and toggles it. Because the value is read
 * during composition, a change recomposes this block and swaps the icon.
 */
package ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordVisibilityIcon2 implements Function2 {
    /**
     * Must hold a Boolean: another type fails the cast and null fails unboxing when the icon is
     * drawn.
     */
    public final MutableState passwordVisible;

    public PasswordVisibilityIcon2(MutableState mutableState) {
        this.passwordVisible = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skipping still keeps the state subscription made on the last full run, so a toggle
        // brings this block back.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-656075132, changed, -1, "com.galvimex.radiovision.android.ui.settings.EditProviderSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (IptvSourcesScreen.kt:552)");
            }
            // True (password shown) picks VisibilityOff and false picks Visibility. The null
            // description keeps the icon unannounced, and the tint follows the theme's
            // onSurfaceVariant.
            IconKt.Icon_ww6aTOc(((Boolean) passwordVisible.getValue()).booleanValue() ? VisibilityOffKt.getVisibilityOff(Icons.INSTANCE.getDefault()) : VisibilityKt.getVisibility(Icons.INSTANCE.getDefault()), null, null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
