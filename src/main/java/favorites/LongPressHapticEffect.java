package favorites;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import b4.p;

public final class LongPressHapticEffect extends S3.i_2 implements p {
    public final boolean enabled;
    public final HapticFeedback feedback;

    public LongPressHapticEffect(boolean enabled, HapticFeedback feedback, Q3.c_2 $completion) {
        super(2, $completion);
        this.enabled = enabled;
        this.feedback = feedback;
    }

    @Override
    public final Q3.c_2 create(Object value, Q3.c_2 completion) {
        return new LongPressHapticEffect(enabled, feedback, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance through create and runs its body once. The body has no
        // suspension point, so the call finishes synchronously.
        LongPressHapticEffect effect = (LongPressHapticEffect) create((app.coroutine.A_2) p1,
                (Q3.c_2) p2);
        M3.C_2 unit = M3.C_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        R3.a_2 suspendState = R3.a_2.COROUTINE_SUSPENDED;
        G1.a_2.F(value);
        // Only a true flag triggers the long-press haptic; false leaves the body with nothing to
        // do.
        boolean enabled = this.enabled;
        if (enabled) {
            HapticFeedbackType.Companion companion = HapticFeedbackType.Companion;
            int longPress = companion.getLongPress_5zf0vsI();
            feedback.performHapticFeedback_CdsT49E(longPress);
        }
        M3.C_2 result = M3.C_2.a;
        return result;
    }
}
