/*
 * Draws the confirm button of a delete dialog in primary styling. The container is transparent and
 * the content uses the theme's primary color. A click runs the onConfirm callback given at
 * construction. The label comes from SettingsComposables2.primaryButtonContent.
 */
package ui.settings;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

public final class DeleteConfirmPrimaryButton implements kotlin.jvm.functions.Function2 {
    /**
     * Called on each click and reused unchanged on every composition.
     */
    public final kotlin.jvm.functions.Function0 onConfirm;

    public DeleteConfirmPrimaryButton(kotlin.jvm.functions.Function0 onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // When the low two bits of the changed flags equal 2 and skipping is allowed, the button
        // from the last composition is kept and the group is closed.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(213968372, i, -1, "com.galvimex.radiovision.android.ui.settings.DeleteConfirmationDialog.<anonymous> (IptvSourcesScreen.kt:873)");
        }
        kotlin.jvm.functions.Function0 onClick = this.onConfirm;
        // The container color comes first and the content color second, so the label shows in the
        // primary color over a transparent background; only the color and the label differ from
        // the error-styled button.
        ButtonKt.Button(onClick, null, false, null, ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(Color.Companion.getTransparent_0d7_KjU(), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), 0L, 0L, composer, ButtonDefaults.$stable << 12 | 6, 12), null, null, null, null, SettingsComposables2.primaryButtonContent, composer, 805502976, 462);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return unit;
        }
        return unit;
    }
}
