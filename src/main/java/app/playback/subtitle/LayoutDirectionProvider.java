/*
 * Forces left-to-right layout for the drawer sheet by providing LayoutDirection.Ltr through
 * LocalLayoutDirection. Inside that scope it composes a DrawerSheetWrapper built from the ten
 * captured values. rememberComposableLambda holds the wrapper under a fixed key, so the same
 * lambda object persists across recompositions while its block is replaced with the newest
 * wrapper.
 */
package app.playback.subtitle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class LayoutDirectionProvider implements Function2 {

    public final float height;
    public final int index;
    public final int count;
    public final float startOffset;
    public final float endOffset;
    public final Function1 onPrevious;
    public final Function1 onNext;
    public final Function1 onSeek;
    public final Function1 onPlay;
    public final Function1 onClose;

    /**
     * This constructor takes the floats before the ints, matching the order DrawerSheetWrapper is
     * built with. That order differs from ControlsOverlayComposable, so positional arguments need
     * care.
     */
    public LayoutDirectionProvider(float height, float startOffset, float endOffset, int index, int count, Function1 onPrevious, Function1 onNext, Function1 onSeek, Function1 onPlay, Function1 onClose) {
        this.height = height;
        this.index = index;
        this.count = count;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onSeek = onSeek;
        this.onPlay = onPlay;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object rawComposer, Object num) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) num).intValue();
        // The subtree is skipped only when the low two bits of the change mask equal 2 and the
        // composer can skip.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1391038766, intValue, -1, "com.galvimex.radiovision.android.ui.video.VideoControlsOverlay.<anonymous>.<anonymous>.<anonymous> (VideoPlayerScreen.kt:564)");
            }
            // Everything drawn inside sees left-to-right even under a right-to-left locale, so the
            // sheet's row order does not flip.
            CompositionLocalKt.CompositionLocalProvider(CompositionLocalsKt.getLocalLayoutDirection().provides(LayoutDirection.Ltr), ComposableLambdaKt.rememberComposableLambda(-1514802670, true, new DrawerSheetWrapper(height, startOffset, endOffset, index, count, onPrevious, onNext, onSeek, onPlay, onClose), composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
