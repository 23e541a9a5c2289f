/*
 * A two-argument suspend lambda that reports whether a Frame arrived: it yields true for a
 * non-null frame and false for null, and never suspends.
 */
package app.data.content;

import app.data.frame.Frame;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class FrameAvailableSuspend extends SuspendLambda implements Function2 {
    public Object value;

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        FrameAvailableSuspend frameAvailableSuspend = new FrameAvailableSuspend(2, continuation);
        frameAvailableSuspend.value = input;
        return frameAvailableSuspend;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // The input must be a Frame or null, or the cast throws; the new instance then runs at
        // once with Unit as its starting result.
        return ((FrameAvailableSuspend) create((Frame) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure, before any value is checked.
        ResultKt.throwOnFailure(outcome);
        return Boolean.valueOf(((Frame) this.value) != null);
    }

    public FrameAvailableSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
