/*
 * Draws the default Material close icon, with the content description "Cerrar", as a shared
 * stateless Compose function.
 */
package app.account.ui;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class CloseIconComposable implements kotlin.jvm.functions.Function2 {
    public static final CloseIconComposable INSTANCE = new CloseIconComposable();

    public CloseIconComposable() {
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int intValue = ((Number) changed).intValue();
        Composer composer = (Composer) composerObject;
        // Work is skipped only when the low two bits of the changed flags equal 2 and the composer
        // allows skipping. In every other case the icon is emitted inside optional trace events.
        if (((intValue & 3) != 2) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2126483220, intValue, -1, "com.galvimex.radiovision.android.ui.account.ComposableSingletons$AccountScreenKt.lambda-2.<anonymous> (AccountScreen.kt:116)");
            }
            // The description string is what accessibility services announce for the icon, since
            // the icon itself carries no text.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Cerrar", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
