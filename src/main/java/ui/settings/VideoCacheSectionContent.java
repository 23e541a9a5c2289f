/*
 * Composable body that draws a text button whose click handler is built from a coroutine scope, a
 * cache settings object, a mutable confirm state and a mutable int size state. The handler is
 * remembered across recompositions and rebuilt only when the scope or the settings object changes.
 * The button's content is a shared lambda from VideoPlayerSettingsLambdas.
 */
package ui.settings;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.setup.provider.ForegroundNotificationAction;
import cache.AppSettings;

public final class VideoCacheSectionContent implements kotlin.jvm.functions.Function2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AppSettings repository;
    public final MutableState confirmState;
    public final MutableIntState sizeState;

    public VideoCacheSectionContent(kotlinx.coroutines.CoroutineScope coroutineScope, AppSettings appSettings, MutableState mutableState, MutableIntState mutableIntState) {
        this.scope = coroutineScope;
        this.repository = appSettings;
        this.confirmState = mutableState;
        this.sizeState = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int objIntValue = ((Number) obj2).intValue();
        // Skips to the group end when the change bits show no change and the composer allows
        // skipping.
        if ((objIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1029832216, objIntValue, -1, "com.example.radiovision.android.ui.settings.VideoCacheSection.<anonymous> (VideoPlayerSettingsScreen.kt:341)");
            }
            // Wraps the remember logic in its own group with a fixed key, so its remembered slot
            // stays separate from other values in the composition.
            composer.startReplaceGroup(996955209);
            kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
            // Only the scope and the settings object are compared. The non-short-circuit | makes
            // both changedInstance calls run, so each records its current value in the composer.
            boolean zChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(this.repository);
            Object objRememberedValue = composer.rememberedValue();
            // A handler is built on the first composition, when the slot still holds the empty
            // marker, or after either compared input changed.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ForegroundNotificationAction(coroutineScope, this.confirmState, this.repository, this.sizeState, 3);
                composer.updateRememberedValue(objRememberedValue);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) objRememberedValue;
            composer.endReplaceGroup();
            // The remembered handler is passed as onClick, so recompositions that change neither
            // compared input hand the button the same handler object.
            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, VideoPlayerSettingsLambdas.cacheButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
