/*
 * Renders one of four text buttons for the app-update dialogs, chosen by kind. Every branch
 * follows the same steps: skip if allowed, open a replace group, reuse or rebuild a remembered
 * ActionHandler over the UpdateController, then draw a TextButton with a fixed label lambda from
 * ComposableSingletons$AppUpdateDialogsKt. Kinds 0, 1 and 2 map to handler codes 4, 5 and 6 with
 * labels lambda5, lambda2 and lambda3. Any other kind maps to code 7 with lambda4.
 */
package ui.settings;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.media.ActionHandler;
import app.update.UpdateController;

public final class UpdateDialogButtons implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the branch in invoke; it is set once in the constructor.
     */
    public final int kind;
    /**
     * Passed to every ActionHandler; when a different instance arrives between compositions, the
     * remembered handler is rebuilt.
     */
    public final UpdateController dialogState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case casts the arguments itself, so the Composer and Integer casts happen only
        // inside the chosen branch.
        switch (this.kind) {
            case 0:
                final Composer composer2 = (Composer) composerArg;
                int changedInstance = ((Number) changedArg).intValue();
                // When the low two bits of the changed flags equal 2 and the composer is skipping,
                // the button from the last composition stays and the group is closed.
                if ((changedInstance & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1569019987, changedInstance, -1, "com.galvimex.radiovision.android.ui.settings.AppUpdateDialogs.<anonymous> (AppUpdateDialogs.kt:120)");
                }
                // Each branch opens a replace group with its own key, so remembered slots from
                // different branches are kept apart; the group must be closed before the button is
                // drawn.
                composer2.startReplaceGroup(1037693564);
                // changedInstance compares by identity, so a new controller object triggers a
                // rebuild even if it holds equal data.
                boolean stateChanged = composer2.changedInstance(this.dialogState);
                Object action = composer2.rememberedValue();
                // A handler is built only on first composition, when the slot is still empty, or
                // when the controller instance changed; otherwise the handler remembered earlier
                // is passed again.
                if (stateChanged || action == Composer.Companion.getEmpty()) {
                    // Code 4 selects the handler behavior for kind 0.
                    action = new ActionHandler(this.dialogState, 4);
                    composer2.updateRememberedValue(action);
                }
                composer2.endReplaceGroup();
                // The remembered object is cast to Function0, so the slot in this group must hold
                // the ActionHandler stored just above.
                ButtonKt.TextButton((kotlin.jvm.functions.Function0) action, null, false, null, null, null, null, null, null, ComposableSingletons$AppUpdateDialogsKt.lambda5, composer2, 805306368, 510);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            // Kind 1 repeats the steps of kind 0 with its own group key, handler code 5 and label
            // lambda2.
            case 1:
                final Composer composer3 = (Composer) composerArg;
                int changedInstance2 = ((Number) changedArg).intValue();
                if ((changedInstance2 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(73294736, changedInstance2, -1, "com.galvimex.radiovision.android.ui.settings.AppUpdateDialogs.<anonymous> (AppUpdateDialogs.kt:59)");
                }
                composer3.startReplaceGroup(1037609596);
                boolean stateChanged2 = composer3.changedInstance(this.dialogState);
                Object action2 = composer3.rememberedValue();
                if (stateChanged2 || action2 == Composer.Companion.getEmpty()) {
                    action2 = new ActionHandler(this.dialogState, 5);
                    composer3.updateRememberedValue(action2);
                }
                composer3.endReplaceGroup();
                ButtonKt.TextButton((kotlin.jvm.functions.Function0) action2, null, false, null, null, null, null, null, null, ComposableSingletons$AppUpdateDialogsKt.lambda2, composer3, 805306368, 510);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            // Kind 2 repeats the same steps with handler code 6 and label lambda3.
            case 2:
                final Composer composer4 = (Composer) composerArg;
                int changedInstance3 = ((Number) changedArg).intValue();
                if ((changedInstance3 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2003525585, changedInstance3, -1, "com.galvimex.radiovision.android.ui.settings.AppUpdateDialogs.<anonymous> (AppUpdateDialogs.kt:82)");
                }
                composer4.startReplaceGroup(1037641895);
                boolean stateChanged3 = composer4.changedInstance(this.dialogState);
                Object action3 = composer4.rememberedValue();
                if (stateChanged3 || action3 == Composer.Companion.getEmpty()) {
                    action3 = new ActionHandler(this.dialogState, 6);
                    composer4.updateRememberedValue(action3);
                }
                composer4.endReplaceGroup();
                ButtonKt.TextButton((kotlin.jvm.functions.Function0) action3, null, false, null, null, null, null, null, null, ComposableSingletons$AppUpdateDialogsKt.lambda3, composer4, 805306368, 510);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            // Every kind other than 0, 1 or 2 ends up here, using handler code 7 and label
            // lambda4.
            default:
                final Composer composer5 = (Composer) composerArg;
                int changedInstance4 = ((Number) changedArg).intValue();
                if ((changedInstance4 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(598333907, changedInstance4, -1, "com.galvimex.radiovision.android.ui.settings.AppUpdateDialogs.<anonymous> (AppUpdateDialogs.kt:87)");
                }
                composer5.startReplaceGroup(1037649916);
                boolean stateChanged4 = composer5.changedInstance(this.dialogState);
                Object action4 = composer5.rememberedValue();
                if (stateChanged4 || action4 == Composer.Companion.getEmpty()) {
                    action4 = new ActionHandler(this.dialogState, 7);
                    composer5.updateRememberedValue(action4);
                }
                composer5.endReplaceGroup();
                ButtonKt.TextButton((kotlin.jvm.functions.Function0) action4, null, false, null, null, null, null, null, null, ComposableSingletons$AppUpdateDialogsKt.lambda4, composer5, 805306368, 510);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * kind is not range-checked: a negative value or one above 2 silently selects the default
     * button.
     */
    public UpdateDialogButtons(UpdateController dialogState, int kind) {
        this.kind = kind;
        this.dialogState = dialogState;
    }
}
