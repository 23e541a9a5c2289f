/*
 * Captures the icon, label, content color, click callback and masks of one
 * PlayerOverlayKt.OverlayAction call, so invoking the object with a Composer repeats that call.
 * The changed argument passed to invoke is ignored; the stored mask is sent with its lowest bit
 * set, and the default mask is sent unchanged.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class TitledTextLambda implements kotlin.jvm.functions.Function2 {
    public final ComposableLambda icon;
    public final String label;
    /**
     * Packed color value in the long form that Compose uses for Color, forwarded as it is.
     */
    public final long contentColor;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public TitledTextLambda(ComposableLambda icon, String label, long contentColor, kotlin.jvm.functions.Function0 onClick, int changedFlags, int defaultFlags) {
        this.icon = icon;
        this.label = label;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // For example, a stored changedFlags of 6 is sent as updateChangedFlags(7).
        PlayerOverlayKt.OverlayAction(this.icon, this.label, this.contentColor, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
    }
}
