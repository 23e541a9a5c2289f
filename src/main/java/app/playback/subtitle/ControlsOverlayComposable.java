/*
 * Calls SubtitleSettingsDrawerContent with the ten values captured at construction and the stored
 * flags. Before the call, the lowest flag bit is set and the result is passed through
 * updateChangedFlags.
 */
package app.playback.subtitle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ControlsOverlayComposable implements Function2 {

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
    public final int flags;

    /**
     * Parameters are stored and later forwarded in exactly this order, which must match the drawer
     * content's parameter order.
     */
    public ControlsOverlayComposable(float height, int index, int count, float startOffset, float endOffset, Function1 onPrevious, Function1 onNext, Function1 onSeek, Function1 onPlay, Function1 onClose, int flags) {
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
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        ((Integer) changed).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        VideoPlayerKt.SubtitleSettingsDrawerContent(height, index, count, startOffset, endOffset, onPrevious, onNext, onSeek, onPlay, onClose, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
