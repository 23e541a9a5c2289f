/*
 * Re-invokes PlayerScreenKt.VideoView for recomposition with the stored ExoPlayer, two floats, two
 * ints and a Modifier. The stored mask gets its lowest bit set and goes through
 * updateChangedFlags.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerViewContent implements kotlin.jvm.functions.Function2 {
    public final int $$dirty;
    public final int $bufferedDuration;
    public final Modifier $crop;
    public final int $duration;
    public final ExoPlayer $player;
    public final float $ratio;
    public final float $resizeMode;

    /**
     * Positional order is player, $ratio, $bufferedDuration, $duration, $resizeMode, $crop, mask;
     * $resizeMode is a float and $crop a Modifier, so go by type and position.
     */
    public PlayerViewContent(ExoPlayer exoPlayer, float f, int i, int i2, float f2, Modifier modifier, int i3) {
        this.$player = exoPlayer;
        this.$ratio = f;
        this.$bufferedDuration = i;
        this.$duration = i2;
        this.$resizeMode = f2;
        this.$crop = modifier;
        this.$$dirty = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
        // VideoView receives the values in the same order the constructor took them.
        PlayerScreenKt.VideoView(this.$player, this.$ratio, this.$bufferedDuration, this.$duration, this.$resizeMode, this.$crop, composer, iUpdateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
