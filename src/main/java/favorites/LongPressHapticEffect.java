/*
 * Suspend lambda that fires one long-press haptic pulse through the captured HapticFeedback when
 * started in a coroutine scope, if the enabled flag is set; otherwise it does nothing. create
 * copies the two captured values into a new instance bound to the given continuation, and invoke
 * uses that copy to run the body straight away.
 */
package favorites;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.jvm.functions.Function2;

public final class LongPressHapticEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final HapticFeedback feedback;

    public LongPressHapticEffect(boolean enabled, HapticFeedback feedback, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.enabled = enabled;
        this.feedback = feedback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Returns a fresh copy so each launch runs with its own continuation while sharing the
        // same flag and feedback object.
        return new LongPressHapticEffect(enabled, feedback, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LongPressHapticEffect effect = (LongPressHapticEffect) create((kotlinx.coroutines.CoroutineScope) p1,
                (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried by the resumed value is rethrown before feedback is attempted.
        kotlin.ResultKt.throwOnFailure(value);
        boolean enabled = this.enabled;
        if (enabled) {
            HapticFeedbackType.Companion companion = HapticFeedbackType.Companion;
            int longPress = companion.getLongPress_5zf0vsI();
            feedback.performHapticFeedback_CdsT49E(longPress);
        }
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        return result;
    }
}
