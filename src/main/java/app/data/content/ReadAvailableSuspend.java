/*
 * A two-argument suspend lambda bound to one channel. It returns true when it receives a non-null
 * value and otherwise returns the channel's e() result; it never suspends.
 */
package app.data.content;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import io.ktor.utils.io.p;

import kotlin.ResultKt;

public final class ReadAvailableSuspend extends SuspendLambda implements Function2 {
    public Object value;
    public final p channel;

    public ReadAvailableSuspend(p channel, Continuation continuation) {
        super(2, continuation);
        this.channel = channel;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // The copy keeps the same channel, so every run created from this lambda checks that one
        // channel.
        ReadAvailableSuspend readAvailableSuspend = new ReadAvailableSuspend(this.channel, continuation);
        readAvailableSuspend.value = input;
        return readAvailableSuspend;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((ReadAvailableSuspend) create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(outcome);
        // Short-circuits, so e() is only called when value is null; the value itself may be of any
        // type.
        return this.value != null || this.channel.e();
    }
}
