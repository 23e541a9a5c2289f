/*
 * A coroutine body that gives long-press haptic feedback when the captured $expanded flag is true.
 * This is the opposite of the long-press actions, which act only when the flag is false. The body
 * has no suspension point, so one call to invoke runs it to the end.
 */
package favorites;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: FavoritesScreen.kt */
public final class LongPressHapticEffect2 extends SuspendLambda implements Function2 {
    public final boolean $expanded;
    public final HapticFeedback $haptic;

    public LongPressHapticEffect2(boolean z, HapticFeedback hapticFeedback, Continuation continuation) {
        super(2, continuation);
        this.$expanded = z;
        this.$haptic = hapticFeedback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run gets a fresh copy carrying the same flag and haptic handle, tied to the
        // caller's continuation.
        return new LongPressHapticEffect2(this.$expanded, this.$haptic, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((LongPressHapticEffect2) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed in carries a failure, the exception is rethrown here and no feedback
        // is given.
        kotlin.ResultKt.throwOnFailure(p0);
        if (this.$expanded) {
            this.$haptic.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
        }
        return Unit.INSTANCE;
    }
}
