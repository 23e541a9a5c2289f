/*
 * Renders one of several small Compose content bodies, each built around a single MutableState,
 * with the stored integer deciding which body invoke emits. Compose calls invoke with the current
 * Composer and a change mask. invoke either skips the group or emits a Text, TextButton, Button or
 * IconButton. The button bodies remember a Function0 action built around the same state, so every
 * recomposition hands the button the same callback object. The text bodies choose between two
 * strings by testing the state, and any kind outside 0 to 20 falls to the default branch.
 */
package app.setup.provider;

import helpers.LanguageHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.media.FlagSetterAction;

import app.account.ui.AccountComposableSingletons;

import app.ui.catalog.HistoryScreenLambdas;

import app.player.EpgLabels;
import app.player.PlayerOverlayLambdas;
import app.player.PlayerScreenLambdas;

import app.playback.subtitle.VideoPlayerComposables;

import movies.StateResetAction;

import ui.series.StateToggleAction;

import ui.settings.HiddenCategoriesContent;
import ui.settings.PasswordVisibilityIcon2;
import ui.settings.SetStateAction;
import ui.settings.SettingsComposables;
import ui.settings.SettingsComposables2;
import ui.settings.VideoPlayerSettingsLambdas;

/**
 * Composable content lambdas of several screens that capture a single state; {@code kind} selects which one runs.
 */
public final class AppUpdateDialogsKt implements Function2 {
    /**
     * Selects the branch of invoke and is fixed at construction, so an instance always renders the
     * same body. Values 0 through 20 each have their own case; any other value, negatives
     * included, takes the default branch.
     */
    public final int kind;

    /**
     * The one state shared by everything this object emits. Text branches read it to pick their
     * label. Button branches pass it to the remembered action, and icon branches also pass it to
     * the icon content, so the click and the icon work on the same object.
     */
    public final MutableState state;

    /**
     * Stores both arguments without checks. The argument order is state then kind, the reverse of
     * the field order. A null state is not rejected here; kind 18 would then throw when it calls
     * getValue.
     */
    public AppUpdateDialogsKt(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    /**
     * Compose calls this as a two-argument function. The first argument must be the Composer and
     * the second a Number holding the change mask, or the casts throw ClassCastException. It
     * always returns Unit.INSTANCE, whether the branch emitted content or skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Only case 1 uses this zero, as the integer given to its VisibilityToggleAction; every
        // other branch passes a literal.
        int i2 = 0;
        // Change mask supplied by the caller; each branch inspects only its low two bits.
        int intValue = ((Number) obj2).intValue();
        // Every branch follows the same order: skip when allowed; otherwise open a trace section
        // if tracing is on, emit the content, and close the section. Keep traceEventStart and
        // traceEventEnd paired when editing a branch, or the recorded sections become unbalanced.
        switch (i) {
            case 0:
                // Low bits equal to 2 mean the caller reports nothing changed, and together with
                // getSkipping this lets Compose keep the previous output and jump to the group
                // end. For example, a mask of 6 gives 6 & 3 = 2 and may skip, while a mask of 7
                // gives 3 and always emits again.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The trace calls run only while a trace is being recorded; the key and label
                    // string just name the section.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(289564143, intValue, -1, "com.galvimex.radiovision.android.ui.setup.ProviderSetupScreen.<anonymous>.<anonymous>.<anonymous> (ProviderSetupScreen.kt:154)");
                    }
                    // Placeholder text for the address field: an example list address when
                    // LanguageHelper.isM3uMode reports list mode for the state, a server-with-port
                    // address otherwise. The remaining nulls and zeros leave the other Text
                    // options unset.
                    TextKt.Text__4IGK_g(LanguageHelper.isM3uMode(this.state) ? "https://example.com/lista.m3u" : "http://proveedor.com:8080", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Same skip test as case 0; when it holds, the remembered action below is not
                // touched.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1340058632, intValue, -1, "com.galvimex.radiovision.android.ui.setup.ProviderSetupScreen.<anonymous>.<anonymous>.<anonymous> (ProviderSetupScreen.kt:204)");
                    }
                    MutableState mutableState = this.state;
                    // The remembered action lives in this replace group. startReplaceGroup and
                    // endReplaceGroup must stay paired around the lookup, or later slots in the
                    // composition would be read at the wrong place.
                    composer.startReplaceGroup(-1283737605);
                    Object rememberedValue = composer.rememberedValue();
                    // On first composition the slot holds the Empty sentinel, so the action is
                    // built once and stored; later recompositions reuse it, and IconButton
                    // receives an identical onClick each time. The slot is not keyed on the state,
                    // so the cached action keeps the state it was first built with.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new VisibilityToggleAction(mutableState, i2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The icon content is wrapped with rememberComposableLambda with tracking on,
                    // and gets the same state as the click action, so icon and click work on one
                    // object. The trailing integers are the usual Compose mask arguments and are
                    // passed through unchanged.
                    IconButtonKt.IconButton(function0, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-1286918389, true, new ProviderPasswordIcon(mutableState), composer, 54), composer, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // Text-only branch, so there is no remembered slot to manage; skipping leaves only
                // the label unchanged.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-5960840, intValue, -1, "com.galvimex.radiovision.android.ui.setup.ProviderSetupScreen.<anonymous>.<anonymous>.<anonymous> (ProviderSetupScreen.kt:132)");
                    }
                    // Short title text picked by the same mode test as case 0, so the title and
                    // the placeholder always agree for a given state.
                    TextKt.Text__4IGK_g(LanguageHelper.isM3uMode(this.state) ? "TDT Channels" : "Mi IPTV", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-911577200, intValue, -1, "com.galvimex.radiovision.android.ui.setup.ProviderSetupScreen.<anonymous>.<anonymous>.<anonymous> (ProviderSetupScreen.kt:153)");
                    }
                    // Field label picked by the same test. Kinds 0, 2 and 3 therefore switch
                    // wording together, because all three read the one state through
                    // LanguageHelper.isM3uMode.
                    TextKt.Text__4IGK_g(LanguageHelper.isM3uMode(this.state) ? "URL de la lista M3U" : "URL del proveedor", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(940144646, intValue, -1, "com.galvimex.radiovision.android.ui.video.VideoControlsOverlay.<anonymous> (VideoPlayerScreen.kt:870)");
                    }
                    // Local copy of the state used for both the cached action and nothing else;
                    // the button content in this branch is a shared static lambda that does not
                    // see the state.
                    MutableState mutableState2 = this.state;
                    composer.startReplaceGroup(905423667);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Built with the integer 6, while case 5 uses 7. This integer is the only
                        // difference between the actions of kinds 4 and 5, so swapping the
                        // literals swaps what the two buttons do.
                        rememberedValue2 = new VisibilityToggleAction(mutableState2, 6);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    composer.endReplaceGroup();
                    // TextButton with a static content lambda from VideoPlayerComposables. Because
                    // both the callback and the content are stable objects, the button can skip on
                    // recomposition.
                    ButtonKt.TextButton(function02, null, false, null, null, null, null, null, null, VideoPlayerComposables.pauseIconLambda, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2052524291, intValue, -1, "com.galvimex.radiovision.android.ui.video.VideoControlsOverlay.<anonymous> (VideoPlayerScreen.kt:938)");
                    }
                    MutableState mutableState3 = this.state;
                    composer.startReplaceGroup(905527607);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        // Same pattern as case 4 with a separate group key, so the two branches
                        // never share a cached action even in the same position of the tree.
                        rememberedValue3 = new VisibilityToggleAction(mutableState3, 7);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function03 = (Function0) rememberedValue3;
                    composer.endReplaceGroup();
                    // Content comes from VideoPlayerComposables.muteIconLambda; only the
                    // remembered action, not the content, is tied to the state.
                    ButtonKt.TextButton(function03, null, false, null, null, null, null, null, null, VideoPlayerComposables.muteIconLambda, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2073881575, intValue, -1, "com.galvimex.radiovision.android.ui.account.AccountScreen.<anonymous>.<anonymous> (AccountScreen.kt:353)");
                    }
                    MutableState mutableState4 = this.state;
                    composer.startReplaceGroup(-887856752);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == Composer.Companion.getEmpty()) {
                        // First of the two FlagSetterAction branches, built with 17; case 7 uses
                        // 20 on the same class, so the literal is what tells them apart.
                        rememberedValue4 = new FlagSetterAction(mutableState4, 17);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function0 function04 = (Function0) rememberedValue4;
                    composer.endReplaceGroup();
                    // The content is a shared singleton lambda from AccountComposableSingletons,
                    // so this branch's button differs from the other TextButton branches only in
                    // its action and content object.
                    ButtonKt.TextButton(function04, null, false, null, null, null, null, null, null, AccountComposableSingletons.lambda7, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-354351960, intValue, -1, "com.galvimex.radiovision.android.ui.catalog.HistoryScreen.<anonymous>.<anonymous> (HistoryScreen.kt:128)");
                    }
                    MutableState mutableState5 = this.state;
                    composer.startReplaceGroup(-98911459);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (rememberedValue5 == Composer.Companion.getEmpty()) {
                        // FlagSetterAction built with 20 and cached in its own group, so a
                        // recomposition of this button reuses this instance.
                        rememberedValue5 = new FlagSetterAction(mutableState5, 20);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Function0 function05 = (Function0) rememberedValue5;
                    composer.endReplaceGroup();
                    // Button content is HistoryScreenLambdas.historyLambda2; like the other
                    // TextButton branches, the action is the first argument and the content the
                    // tenth.
                    ButtonKt.TextButton(function05, null, false, null, null, null, null, null, null, HistoryScreenLambdas.historyLambda2, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(591593241, intValue, -1, "com.galvimex.radiovision.android.ui.player.AlertItem.<anonymous> (EpgAlertsView.kt:129)");
                    }
                    MutableState mutableState6 = this.state;
                    composer.startReplaceGroup(760828964);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (rememberedValue6 == Composer.Companion.getEmpty()) {
                        // StateResetAction built with 9. Cases 8 to 11 all use this class with
                        // different integers (9, 17, 18, 28), so check the literal before moving
                        // code between them.
                        rememberedValue6 = new StateResetAction(mutableState6, 9);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    Function0 function06 = (Function0) rememberedValue6;
                    composer.endReplaceGroup();
                    // Content is EpgLabels.alertLabel, a static label that does not read the
                    // state.
                    ButtonKt.TextButton(function06, null, false, null, null, null, null, null, null, EpgLabels.alertLabel, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 9:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2045423565, intValue, -1, "com.galvimex.radiovision.android.ui.player.PlayerOverlay.<anonymous> (PlayerOverlay.kt:566)");
                    }
                    MutableState mutableState7 = this.state;
                    composer.startReplaceGroup(2088693640);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (rememberedValue7 == Composer.Companion.getEmpty()) {
                        // StateResetAction with 17, remembered under its own group key so that it
                        // survives recomposition of this button.
                        rememberedValue7 = new StateResetAction(mutableState7, 17);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    Function0 function07 = (Function0) rememberedValue7;
                    composer.endReplaceGroup();
                    // Content is PlayerOverlayLambdas.composableG; case 10 uses composableJ with a
                    // different action.
                    ButtonKt.TextButton(function07, null, false, null, null, null, null, null, null, PlayerOverlayLambdas.composableG, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 10:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1379200188, intValue, -1, "com.galvimex.radiovision.android.ui.player.PlayerOverlay.<anonymous> (PlayerOverlay.kt:648)");
                    }
                    MutableState mutableState8 = this.state;
                    composer.startReplaceGroup(2088842439);
                    Object rememberedValue8 = composer.rememberedValue();
                    if (rememberedValue8 == Composer.Companion.getEmpty()) {
                        // StateResetAction with 18; the separate group key keeps it apart from the
                        // action of case 9.
                        rememberedValue8 = new StateResetAction(mutableState8, 18);
                        composer.updateRememberedValue(rememberedValue8);
                    }
                    Function0 function08 = (Function0) rememberedValue8;
                    composer.endReplaceGroup();
                    // Same TextButton shape as case 9, differing only in the cached action and the
                    // content lambda.
                    ButtonKt.TextButton(function08, null, false, null, null, null, null, null, null, PlayerOverlayLambdas.composableJ, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 11:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1869662844, intValue, -1, "com.galvimex.radiovision.android.ui.player.PlayerScreen.<anonymous> (PlayerScreen.kt:344)");
                    }
                    MutableState mutableState9 = this.state;
                    composer.startReplaceGroup(925090131);
                    Object rememberedValue9 = composer.rememberedValue();
                    if (rememberedValue9 == Composer.Companion.getEmpty()) {
                        // StateResetAction with 28, cached like the others.
                        rememberedValue9 = new StateResetAction(mutableState9, 28);
                        composer.updateRememberedValue(rememberedValue9);
                    }
                    Function0 function09 = (Function0) rememberedValue9;
                    composer.endReplaceGroup();
                    // The only branch that emits a filled Button rather than a TextButton; its
                    // arguments are passed in the same order as the TextButton calls.
                    ButtonKt.Button(function09, null, false, null, null, null, null, null, null, PlayerScreenLambdas.composableA, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 12:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1149095929, intValue, -1, "com.galvimex.radiovision.android.ui.settings.HiddenCategoriesScreen.<anonymous> (HiddenCategoriesScreen.kt:108)");
                    }
                    MutableState mutableState10 = this.state;
                    composer.startReplaceGroup(1976688029);
                    Object rememberedValue10 = composer.rememberedValue();
                    if (rememberedValue10 == Composer.Companion.getEmpty()) {
                        // StateToggleAction built with 7. Cases 12 to 17 and 19 to 20 all cache
                        // this class, each with its own integer (7, 8, 9, 14, 15, 19, 20, 29).
                        rememberedValue10 = new StateToggleAction(mutableState10, 7);
                        composer.updateRememberedValue(rememberedValue10);
                    }
                    Function0 function010 = (Function0) rememberedValue10;
                    composer.endReplaceGroup();
                    // Content is HiddenCategoriesContent.hiddenCategoriesLambda1, a static lambda
                    // that does not see the state.
                    ButtonKt.TextButton(function010, null, false, null, null, null, null, null, null, HiddenCategoriesContent.hiddenCategoriesLambda1, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 13:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(608531209, intValue, -1, "com.galvimex.radiovision.android.ui.settings.HiddenCategoriesScreen.<anonymous> (HiddenCategoriesScreen.kt:114)");
                    }
                    MutableState mutableState11 = this.state;
                    composer.startReplaceGroup(1976694669);
                    Object rememberedValue11 = composer.rememberedValue();
                    if (rememberedValue11 == Composer.Companion.getEmpty()) {
                        // StateToggleAction with 8, cached in a group whose key differs from case
                        // 12's, so each button keeps its own instance.
                        rememberedValue11 = new StateToggleAction(mutableState11, 8);
                        composer.updateRememberedValue(rememberedValue11);
                    }
                    Function0 function011 = (Function0) rememberedValue11;
                    composer.endReplaceGroup();
                    // Content is hiddenCategoriesLambda2 from the same holder as case 12.
                    ButtonKt.TextButton(function011, null, false, null, null, null, null, null, null, HiddenCategoriesContent.hiddenCategoriesLambda2, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 14:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-90925776, intValue, -1, "com.galvimex.radiovision.android.ui.settings.HiddenCategoriesScreen.<anonymous> (HiddenCategoriesScreen.kt:140)");
                    }
                    MutableState mutableState12 = this.state;
                    composer.startReplaceGroup(1976725715);
                    Object rememberedValue12 = composer.rememberedValue();
                    if (rememberedValue12 == Composer.Companion.getEmpty()) {
                        // StateToggleAction with 9, cached like the others.
                        rememberedValue12 = new StateToggleAction(mutableState12, 9);
                        composer.updateRememberedValue(rememberedValue12);
                    }
                    Function0 function012 = (Function0) rememberedValue12;
                    composer.endReplaceGroup();
                    // Content is hiddenCategoriesLambda5; cases 12 to 14 share the holder but not
                    // the lambda.
                    ButtonKt.TextButton(function012, null, false, null, null, null, null, null, null, HiddenCategoriesContent.hiddenCategoriesLambda5, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 15:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-818738697, intValue, -1, "com.galvimex.radiovision.android.ui.settings.HiddenChannelsScreen.<anonymous> (HiddenChannelsScreen.kt:113)");
                    }
                    MutableState mutableState13 = this.state;
                    composer.startReplaceGroup(337318714);
                    Object rememberedValue13 = composer.rememberedValue();
                    if (rememberedValue13 == Composer.Companion.getEmpty()) {
                        // StateToggleAction with 14, remembered once and reused across
                        // recompositions.
                        rememberedValue13 = new StateToggleAction(mutableState13, 14);
                        composer.updateRememberedValue(rememberedValue13);
                    }
                    Function0 function013 = (Function0) rememberedValue13;
                    composer.endReplaceGroup();
                    // Content is SettingsComposables.settingsLambda1, which case 16 pairs with
                    // settingsLambda2.
                    ButtonKt.TextButton(function013, null, false, null, null, null, null, null, null, SettingsComposables.settingsLambda1, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 16:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2068502649, intValue, -1, "com.galvimex.radiovision.android.ui.settings.HiddenChannelsScreen.<anonymous> (HiddenChannelsScreen.kt:116)");
                    }
                    MutableState mutableState14 = this.state;
                    composer.startReplaceGroup(337323649);
                    Object rememberedValue14 = composer.rememberedValue();
                    if (rememberedValue14 == Composer.Companion.getEmpty()) {
                        // StateToggleAction with 15, remembered once and reused.
                        rememberedValue14 = new StateToggleAction(mutableState14, 15);
                        composer.updateRememberedValue(rememberedValue14);
                    }
                    Function0 function014 = (Function0) rememberedValue14;
                    composer.endReplaceGroup();
                    // Same TextButton shape as case 15 with its own action and content.
                    ButtonKt.TextButton(function014, null, false, null, null, null, null, null, null, SettingsComposables.settingsLambda2, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 17:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1485586334, intValue, -1, "com.galvimex.radiovision.android.ui.settings.AddProviderSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (IptvSourcesScreen.kt:373)");
                    }
                    MutableState mutableState15 = this.state;
                    composer.startReplaceGroup(1092222386);
                    Object rememberedValue15 = composer.rememberedValue();
                    if (rememberedValue15 == Composer.Companion.getEmpty()) {
                        // StateToggleAction with 19 is cached as the click action, and the same
                        // state goes on to the icon below.
                        rememberedValue15 = new StateToggleAction(mutableState15, 19);
                        composer.updateRememberedValue(rememberedValue15);
                    }
                    Function0 function015 = (Function0) rememberedValue15;
                    composer.endReplaceGroup();
                    // The icon class is written with its full package name because
                    // PasswordVisibilityIcon2 from the same package is imported for case 19. Both
                    // the action and the icon get mutableState15, so they act on one object.
                    IconButtonKt.IconButton(function015, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-265323717, true, new ui.settings.PasswordVisibilityIcon(mutableState15), composer, 54), composer, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 18:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1839574525, intValue, -1, "com.galvimex.radiovision.android.ui.settings.EditProviderSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (IptvSourcesScreen.kt:520)");
                    }
                    // Reads the state directly and casts its value to Boolean, so for this kind
                    // the state must hold a non-null Boolean or the cast throws. Reading the value
                    // during composition registers this body to emit again when the value changes.
                    TextKt.Text__4IGK_g(((Boolean) this.state.getValue()).booleanValue() ? "URL (m3u)" : "URL", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 19:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2123475673, intValue, -1, "com.galvimex.radiovision.android.ui.settings.EditProviderSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (IptvSourcesScreen.kt:551)");
                    }
                    MutableState mutableState16 = this.state;
                    composer.startReplaceGroup(-413315679);
                    Object rememberedValue16 = composer.rememberedValue();
                    if (rememberedValue16 == Composer.Companion.getEmpty()) {
                        // StateToggleAction with 20, cached as the IconButton's click action.
                        rememberedValue16 = new StateToggleAction(mutableState16, 20);
                        composer.updateRememberedValue(rememberedValue16);
                    }
                    Function0 function016 = (Function0) rememberedValue16;
                    composer.endReplaceGroup();
                    // Icon content is PasswordVisibilityIcon2 over the same state, set up the same
                    // way as case 17 but with its own lambda key.
                    IconButtonKt.IconButton(function016, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-656075132, true, new PasswordVisibilityIcon2(mutableState16), composer, 54), composer, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 20:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1032583199, intValue, -1, "com.galvimex.radiovision.android.ui.settings.IptvSourcesScreen.<anonymous>.<anonymous> (IptvSourcesScreen.kt:249)");
                    }
                    MutableState mutableState17 = this.state;
                    composer.startReplaceGroup(-1324908679);
                    Object rememberedValue17 = composer.rememberedValue();
                    if (rememberedValue17 == Composer.Companion.getEmpty()) {
                        // StateToggleAction with 29, cached in its own group.
                        rememberedValue17 = new StateToggleAction(mutableState17, 29);
                        composer.updateRememberedValue(rememberedValue17);
                    }
                    Function0 function017 = (Function0) rememberedValue17;
                    composer.endReplaceGroup();
                    // Content is SettingsComposables2.settingsLambda10, a static lambda.
                    ButtonKt.TextButton(function017, null, false, null, null, null, null, null, null, SettingsComposables2.settingsLambda10, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Catches every kind not listed above, not only the next value, so an out-of-range
            // kind still emits this button rather than failing.
            default:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(418563158, intValue, -1, "com.galvimex.radiovision.android.ui.settings.VideoCacheSection.<anonymous> (VideoPlayerSettingsScreen.kt:350)");
                    }
                    MutableState mutableState18 = this.state;
                    composer.startReplaceGroup(996967284);
                    Object rememberedValue18 = composer.rememberedValue();
                    if (rememberedValue18 == Composer.Companion.getEmpty()) {
                        // The only branch using SetStateAction, built with 8 and remembered like
                        // the other actions.
                        rememberedValue18 = new SetStateAction(mutableState18, 8);
                        composer.updateRememberedValue(rememberedValue18);
                    }
                    Function0 function018 = (Function0) rememberedValue18;
                    composer.endReplaceGroup();
                    // Content is VideoPlayerSettingsLambdas.cacheButtonContent. As in the other
                    // TextButton branches, only the remembered action is tied to the state.
                    ButtonKt.TextButton(function018, null, false, null, null, null, null, null, null, VideoPlayerSettingsLambdas.cacheButtonContent, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
