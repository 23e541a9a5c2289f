/*
 * Draws the trailing icon of a password field. The icon is chosen from a shared Boolean state each
 * time it composes: the crossed-out eye while the password is visible, the open eye while it is
 * hidden. Because the state is read during composition, the icon recomposes whenever another part
 * of the screen flips that state.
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
import androidx.compose.ui.graphics.vector.ImageVector;

public final class PasswordVisibilityIcon implements kotlin.jvm.functions.Function2 {
    /**
     * Must hold a Boolean, because invoke casts its value; it is shared with the code that toggles
     * visibility.
     */
    public final MutableState passwordVisible;

    public PasswordVisibilityIcon(MutableState passwordVisible) {
        this.passwordVisible = passwordVisible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // icon is left as is.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-265323717, i, -1, "com.galvimex.radiovision.android.ui.settings.AddProviderSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (IptvSourcesScreen.kt:374)");
        }
        // If the value is true, VisibilityOff is shown; if false, Visibility is shown. A null or
        // non-Boolean value makes the cast throw.
        ImageVector icon = ((Boolean) this.passwordVisible.getValue()).booleanValue() ? VisibilityOffKt.getVisibilityOff(Icons.INSTANCE.getDefault()) : VisibilityKt.getVisibility(Icons.INSTANCE.getDefault());
        // No content description is given, and the tint follows the theme's onSurfaceVariant
        // color.
        IconKt.Icon_ww6aTOc(icon, null, null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return unit;
        }
        return unit;
    }
}
