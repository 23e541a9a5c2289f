/*
 * One-argument callback that stores a height in the captured MutableIntState. Depending on kind,
 * it reads that height either from a plain Integer or from the height part of an IntSize.
 */
package favorites;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;

import app.player.PlayerOverlayKt;

public final class UpdateHeightAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MutableIntState heightState;

    public UpdateHeightAction(MutableIntState heightState, int kind) {
        this.kind = kind;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke(Object p1) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableIntState bar = this.heightState;
        // Kind 0 expects an Integer and stores it as is; any other kind expects an IntSize, so a
        // size of 300 by 120 stores 120. A mismatched argument type fails the cast.
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) p1).intValue();
                int screenValue = FavoritesScreenKt.screenValue;
                bar.setIntValue(intValue);
                return unit;

            default:
                int height = IntSize.getHeight_impl(((IntSize) p1).unbox_impl());
                int overlayValue = PlayerOverlayKt.overlayValue;
                bar.setIntValue(height);
                return unit;
        }
    }
}
