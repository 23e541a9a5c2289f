/*
 * Emits the bold screen title "Reproductor de vídeo" as a composable body taking a Composer and
 * changed flags. The single instance built at class load is the one VideoPlayerSettingsLambdas
 * wraps under key -270741272, which matches the trace key used here.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerTitleText implements Function2 {
    public static final VideoPlayerTitleText instance;

    static {
        instance = new VideoPlayerTitleText();
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-270741272, changed, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$VideoPlayerSettingsScreenKt.lambda-1.<anonymous> (VideoPlayerSettingsScreen.kt:124)");
            }

            TextKt.Text__4IGK_g("Reproductor de v\u00EDdeo", null, 0, 0, null, FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x30006, 0, 0x1FFDE);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
