/*
 * Draws the filled subtitles icon in white, with the content description "Subtítulos" and no
 * modifier. It captures nothing, so the single INSTANCE serves every caller.
 */
package app.playback.subtitle;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SubtitlesKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubtitlesIconComposable implements Function2 {
    public static final SubtitlesIconComposable INSTANCE = new SubtitlesIconComposable();

    @Override
    public final Object invoke(Object rawComposer, Object num) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) num).intValue();
        // The icon is skipped only when the low two bits of the change mask equal 2 and the
        // composer allows skipping. Otherwise it is drawn, with trace start and end around it
        // while a trace runs.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1132542964, intValue, -1, "com.galvimex.radiovision.android.ui.video.ComposableSingletons$VideoPlayerScreenKt.lambda-3.<anonymous> (VideoPlayerScreen.kt:654)");
            }
            IconKt.Icon_ww6aTOc(SubtitlesKt.getSubtitles(Icons.Filled.INSTANCE), "Subtítulos", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
