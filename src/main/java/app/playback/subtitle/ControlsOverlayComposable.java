package app.playback.subtitle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import common.Unit;
import functions.ComposableFunction2;
import functions.ValueCallback;

/**
 * Restart lambda for SubtitleSettingsDrawerContent. It keeps every argument of the first call so
 * the drawer can recompose on its own with the same values.
 */
public final class ControlsOverlayComposable implements ComposableFunction2 {

    public final float height;
    public final int index;
    public final int count;
    public final float startOffset;
    public final float endOffset;
    public final ValueCallback onPrevious;
    public final ValueCallback onNext;
    public final ValueCallback onSeek;
    public final ValueCallback onPlay;
    public final ValueCallback onClose;
    public final int flags;

    public ControlsOverlayComposable(float height, int index, int count, float startOffset, float endOffset, ValueCallback onPrevious, ValueCallback onNext, ValueCallback onSeek, ValueCallback onPlay, ValueCallback onClose, int flags) {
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

    /**
     * Arguments go through in constructor order. Flags gets bit 0 set so the re-run is forced and
     * never skipped.
     */
    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        ((Integer) changed).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        VideoPlayerKt.SubtitleSettingsDrawerContent(height, index, count, startOffset, endOffset, onPrevious, onNext, onSeek, onPlay, onClose, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
