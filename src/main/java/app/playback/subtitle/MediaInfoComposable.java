/*
 * Calls SubtitleSliderRow with the eight values captured at construction. Before the call, the
 * lowest bit of the stored flags is set and passed through updateChangedFlags. The change argument
 * of invoke is only cast and does not affect the call.
 */
package app.playback.subtitle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class MediaInfoComposable implements Function2 {

    public final String title;
    public final float elevation;
    public final String subtitle;
    public final ClosedFloatingPointRange state;
    public final int index;
    public final Function1 onAction;
    public final int flags;
    public final String label;

    /**
     * label is taken fourth, after subtitle, and forwarded in that same position, so the
     * constructor and SubtitleSliderRow share one argument order.
     */
    public MediaInfoComposable(String title, float elevation, String subtitle, String label, ClosedFloatingPointRange state, int index, Function1 onAction, int flags) {
        this.title = title;
        this.elevation = elevation;
        this.subtitle = subtitle;
        this.label = label;
        this.state = state;
        this.index = index;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        ((Integer) changed).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        VideoPlayerKt.SubtitleSliderRow(title, elevation, subtitle, label, state, index, (Function1) onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
