/*
 * Draws the account screen title, the bold text "Cuenta", as a stateless Compose function shared
 * through one INSTANCE.
 */
package app.account.ui;

import kotlin.Unit;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

public final class AccountTitleComposable implements kotlin.jvm.functions.Function2 {
    public static final AccountTitleComposable INSTANCE = new AccountTitleComposable();

    public AccountTitleComposable() {
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int intValue = ((Number) changed).intValue();
        Composer composer = (Composer) composerObject;
        // The body is skipped only when the low two bits of the changed flags equal 2 and the
        // composer says it may skip. Otherwise the text is emitted, wrapped in trace events when
        // tracing is active.
        if (((intValue & 3) != 2) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1264833355, intValue, -1, "com.galvimex.radiovision.android.ui.account.ComposableSingletons$AccountScreenKt.lambda-1.<anonymous> (AccountScreen.kt:119)");
            }
            TextKt.Text__4IGK_g("Cuenta", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping must still close the current group, so that the composer's position stays
            // aligned with the previous composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
