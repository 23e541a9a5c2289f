/*
 * Drag callback for the mini player. It adds each drag delta to the stored X and Y offsets and
 * clamps each axis into [0, screen size − limit] for that axis. The two axes are updated
 * independently, and the pointer change argument is only cast.
 */
package app.player;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class DragOffsetHandler implements Function2 {
    public final float $screenHeightPx;
    public final float $maxX;
    public final float $maxY;
    public final MutableFloatState $miniPlayerOffsetX$delegate;
    public final MutableFloatState $miniPlayerOffsetY$delegate;
    public final float $screenWidthPx;

    /**
     * `maxX` and `maxY` are subtracted from the screen size to give the largest allowed offset on
     * each axis.
     */
    public DragOffsetHandler(float screenWidthPx, float maxX, float screenHeightPx, float maxY, MutableFloatState offsetX, MutableFloatState offsetY) {
        this.$screenWidthPx = screenWidthPx;
        this.$maxX = maxX;
        this.$screenHeightPx = screenHeightPx;
        this.$maxY = maxY;
        this.$miniPlayerOffsetX$delegate = offsetX;
        this.$miniPlayerOffsetY$delegate = offsetY;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange pointerInputChange = (PointerInputChange) obj;
        long dragAmount = ((Offset) obj2).unbox_impl();
        float miniPlayerWidth = MiniPlayerOverlayKt.MiniPlayerWidth;
        // For example, width 1080, `maxX` 300, offset 700 and drag +200 give 900, which is clamped
        // to 780; `coerceIn` throws if `maxX` exceeds the screen width.
        float clampedX = RangesKt.coerceIn(Offset.getX_impl(dragAmount) + this.$miniPlayerOffsetX$delegate.getFloatValue(), 0.0f, this.$screenWidthPx - this.$maxX);
        MutableFloatState mutableFloatState = this.$miniPlayerOffsetX$delegate;
        mutableFloatState.setFloatValue(clampedX);
        // Y is clamped the same way against the screen height minus `maxY`, so a drag never moves
        // the player above the top edge.
        this.$miniPlayerOffsetY$delegate.setFloatValue(RangesKt.coerceIn(Offset.getY_impl(dragAmount) + this.$miniPlayerOffsetY$delegate.getFloatValue(), 0.0f, this.$screenHeightPx - this.$maxY));
        return Unit.INSTANCE;
    }
}
