/*
 * Emits the bold text "Vaciar caché de vídeo" as a composable body taking a Composer and changed
 * flags. Its single instance is wrapped by VideoPlayerSettingsLambdas under key -192705900, the
 * same number used here as the trace key.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerClearCacheText implements Function2 {
    public static final VideoPlayerClearCacheText instance;

    static {
        instance = new VideoPlayerClearCacheText();
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // Both trace calls depend on isTraceInProgress, so with tracing off only the text is
            // emitted.
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-192705900, changed, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$VideoPlayerSettingsScreenKt.lambda-6.<anonymous> (VideoPlayerSettingsScreen.kt:333)");
            }

            TextKt.Text__4IGK_g("Vaciar caché de vídeo", null, 0, 0, null, FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x30006, 0, 0x1FFDE);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
