/*
 * Single-argument callback that writes into one `MutableFloatState`, with `kind` choosing how the
 * argument is used. Kind 0 takes an `Offset` and always resets the state to 0. Every other kind, 1
 * and above as well as the default, stores the argument's float value unchanged.
 */
package app.player;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.List;
import ui.settings.VideoPlayerSettingsKt;

public final class FloatStateSetter implements Function1 {
    public final MutableFloatState $this_apply;
    /**
     * Behaviour selector fixed at construction: 0 resets to zero, and any other value stores the
     * incoming number.
     */
    public final int kind;

    public FloatStateSetter(MutableFloatState mutableFloatState, int i) {
        this.kind = i;
        this.$this_apply = mutableFloatState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableFloatState mutableFloatState = this.$this_apply;
        switch (this.kind) {
            case 0:
                Offset offset = (Offset) obj;
                // The offset is cast but not used, so any drag or tap position resets the state to
                // 0.0.
                int i = PlayerScreenKt.initMarker;
                mutableFloatState.setFloatValue(0.0f);
                break;
            case 1:
                // The argument must be a `Number`, or the cast throws `ClassCastException`; an
                // `Integer` 3 is stored as 3.0.
                float value = ((Number) obj).floatValue();
                // Reading this static field makes sure `VideoPlayerSettingsKt` is initialised; the
                // value itself is not used.
                List list = VideoPlayerSettingsKt.options;
                mutableFloatState.setFloatValue(value);
                break;
            case 2:
                float value2 = ((Number) obj).floatValue();
                List list2 = VideoPlayerSettingsKt.options;
                mutableFloatState.setFloatValue(value2);
                break;
            case 3:
                float value3 = ((Number) obj).floatValue();
                List list3 = VideoPlayerSettingsKt.options;
                mutableFloatState.setFloatValue(value3);
                break;
            default:
                float value4 = ((Number) obj).floatValue();
                List list4 = VideoPlayerSettingsKt.options;
                mutableFloatState.setFloatValue(value4);
                break;
        }
        return unit;
    }
}
