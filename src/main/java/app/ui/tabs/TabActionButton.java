/*
 * Draws a button with a transparent background and theme-primary content that opens a dialog when
 * pressed. The click handler is a FlagSetterAction bound to the shared dialog-visibility state. It
 * is created once and then reused from the composer's remembered slot. The button's label comes
 * from ButtonStrings.getActionButtonContent.
 */
package app.ui.tabs;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import app.media.FlagSetterAction;

public final class TabActionButton implements kotlin.jvm.functions.Function2 {
    public final MutableState<Boolean> $dialogVisible;

    public TabActionButton(MutableState<Boolean> dialogVisible) {
        this.$dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && ((Composer) obj).getSkipping()) {
            ((Composer) obj).skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1991931004, intValue, -1, "com.example.streamapp.android.ui.MainTabsContainerScreen.<anonymous>.<anonymous> (MainTabsContainerScreen.kt:275)");
            }
            Composer composer2 = (Composer) obj;
            // The replace group keeps the remembered slot at a stable position, so later
            // recompositions read back the same handler instead of building a new one.
            composer2.startReplaceGroup(-1926835573);
            Object rememberedValue = composer2.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Empty marks a slot that was never written, and only then is the FlagSetterAction
            // created and stored. Because the handler is never rebuilt afterward, it keeps writing
            // to the state object captured on first composition.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new FlagSetterAction(this.$dialogVisible, 12);
                composer2.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue;
            composer2.endReplaceGroup();
            // The container is transparent and the content uses the theme's primary color. The
            // disabled colors and the remaining button arguments stay at their defaults.
            ButtonKt.Button(onClick, null, false, null, ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(Color.Companion.getTransparent_0d7_KjU(), MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable).getPrimary_0d7_KjU(), 0L, 0L, composer2, ButtonDefaults.$stable << 12 | 6, 12), null, null, null, null, ButtonStrings.INSTANCE.getActionButtonContent(), composer2, 805502982, 462);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
