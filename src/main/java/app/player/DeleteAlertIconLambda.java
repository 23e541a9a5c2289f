/*
 * Draws a filled delete icon for removing an alert, as a stateless singleton composable lambda.
 */
package app.player;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

/* compiled from: EpgAlertsView.kt */
public final class DeleteAlertIconLambda implements kotlin.jvm.functions.Function2 {
    /**
     * One shared instance is enough because nothing is captured.
     */
    public static final DeleteAlertIconLambda INSTANCE = new DeleteAlertIconLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The icon is redrawn unless the low two bits of changed equal 2 and the composer allows
        // skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(509186889, changed, -1, "com.example.tvapp.android.ui.player.ComposableSingletons$EpgAlertsViewKt.lambda-5.<anonymous> (EpgAlertsView.kt:202)");
            }
            // The icon is sized to 20 dp by its modifier. Its tint is a fixed packed ARGB long
            // turned into a Color, and the content description labels it for accessibility
            // services. The final 0 mask means every argument is supplied.
            IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Eliminar alerta", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), ColorKt.Color(4294929259L), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
