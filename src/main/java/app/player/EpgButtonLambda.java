/*
 * Supplies TextButton content for three places named in the trace labels. Variants 0 and 1 draw a
 * button for the EPG columns and grid views, whose click is a StateResetAction over a
 * MutableState. Any other variant draws a button in the redeem-code dialog, whose click is the
 * caller's Function0. The shared $condition field holds the MutableState in variants 0 and 1 and
 * the Function0 in the others, so callers must pass the matching type or the cast fails.
 */
package app.player;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.license2.RedeemCodeLabel;
import movies.StateResetAction;

public final class EpgButtonLambda implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final Object $condition;
    /**
     * Handed to the label lambda in variants 0 and 1; negated, it becomes the enabled flag
     * otherwise.
     */
    public final boolean $program;

    public EpgButtonLambda(int i, Object obj, boolean z) {
        this.variant = i;
        this.$condition = obj;
        this.$program = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        boolean z = this.$program;
        Object obj3 = this.$condition;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1051564288, iIntValue, -1, "com.galvimex.radiovision.android.ui.player.EpgColumnsView.<anonymous> (EpgColumnsView.kt:120)");
                    }
                    composer.startReplaceGroup(801156037);
                    // Remembered with no keys, so the StateResetAction built on first composition
                    // keeps the first MutableState even if a later instance carries another one.
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new StateResetAction((MutableState) obj3, 11);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) objRememberedValue;
                    composer.endReplaceGroup();
                    // The label is a remembered composable lambda wrapping DismissLabel with the
                    // current $program value.
                    ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-897699933, true, new DismissLabel(z), composer, 54), composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if ((iIntValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1717705505, iIntValue2, -1, "com.galvimex.radiovision.android.ui.player.EpgGridView.<anonymous> (EpgGridView.kt:146)");
                    }
                    composer2.startReplaceGroup(31363002);
                    // Same pattern as case 0, but with StateResetAction code 13 and a
                    // DismissButtonLabel label.
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new StateResetAction((MutableState) obj3, 13);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) objRememberedValue2;
                    composer2.endReplaceGroup();
                    ButtonKt.TextButton(function02, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(181718658, true, new DismissButtonLabel(z), composer2, 54), composer2, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if ((iIntValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1392024121, iIntValue3, -1, "com.galvimex.radiovision.android.ui.license.RedeemCodeDialog.<anonymous> (RedeemCodeDialog.kt:87)");
                    }
                    // The caller's Function0 is used directly, with no remember step. enabled is
                    // !$program, so while $program is true the button cannot be clicked; the label
                    // is fixed at RedeemCodeLabel.lambda.
                    ButtonKt.TextButton((kotlin.jvm.functions.Function0) obj3, null, !z, null, null, null, null, null, null, RedeemCodeLabel.lambda, composer3, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
