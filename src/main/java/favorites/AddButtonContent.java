/*
 * Composable body that draws a button with a transparent background and the theme's primary color
 * for its content, whose label comes from FavoritesComposableSingletons.buttonContent. Its click
 * handler is a FlagSetterAction built around the captured visible state. That handler is created
 * once and kept across recompositions through the composer's remembered slot.
 */
package favorites;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;

import app.media.FlagSetterAction;
import kotlin.jvm.functions.Function2;

public final class AddButtonContent implements Function2 {
    public final MutableState visible;

    public AddButtonContent(MutableState mutableState) {
        this.visible = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // When the low two bits of the change flags equal 2 and the composer reports it may skip,
        // nothing is emitted and the previous output stays in place.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-203512314, intValue, -1, "com.galvimex.radiovision.android.ui.favorites.FavoritesScreen.<anonymous>.<anonymous>.<anonymous> (FavoritesScreen.kt:409)");
            }

            composer.startReplaceGroup(1471404064);
            Object fs = composer.rememberedValue();
            // On first composition the slot holds the Empty marker, so the action is built and
            // stored; later passes get the same instance back, which gives Button an unchanged
            // onClick.
            if (fs == Composer.Companion.getEmpty()) {
                fs = new FlagSetterAction(this.visible, 26);
                composer.updateRememberedValue(fs);
            }
            kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) fs;
            composer.endReplaceGroup();

            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            long containerColor = Color.Companion.getTransparent_0d7_KjU();
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            ButtonKt.Button(function0, null, false, null, buttonDefaults.buttonColors_ro_MJ88(containerColor, materialTheme.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), 0L, 0L, composer, (ButtonDefaults.$stable << 12) | 6, 12), null, null, null, null, FavoritesComposableSingletons.buttonContent, composer, 805502982, 462);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
