/*
 * Suspend lambda that triggers a single long-press haptic through the captured HapticFeedback when
 * its enabled flag is true, and returns without effect when it is false. Starting it calls create,
 * which builds a new instance holding the same flag and feedback but the supplied continuation. It
 * then runs invokeSuspend on that copy without suspending.
 */
package favorites;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.jvm.functions.Function2;

public final class LongPressHapticEffectAlt extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final HapticFeedback feedback;

    public LongPressHapticEffectAlt(boolean enabled, HapticFeedback hapticFeedback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.feedback = hapticFeedback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored; only the continuation differs between copies.
        return new LongPressHapticEffectAlt(this.enabled, this.feedback, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LongPressHapticEffectAlt longPressHapticEffectAlt = (LongPressHapticEffectAlt)create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        longPressHapticEffectAlt.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed in is rethrown, so the haptic call is skipped in that case.
        kotlin.ResultKt.throwOnFailure(value);
        if (this.enabled) {
            HapticFeedbackType.Companion companion = HapticFeedbackType.Companion;
            int longPress = companion.getLongPress_5zf0vsI();
            feedback.performHapticFeedback_CdsT49E(longPress);
        }
        return kotlin.Unit.INSTANCE;
    }
}
