/*
 * Coroutine body that writes false into a target MutableState when the source MutableState holds
 * true or when the captured enabled flag is false. create copies the three captured values for a
 * new continuation, and invoke runs that copy's body once without suspending.
 */
package ui.channels;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final MutableState sourceState;
    public final MutableState targetState;
    public final boolean enabled;

    public ResetStateCoroutine(boolean enabled, MutableState sourceState, MutableState targetState, Continuation continuation)
    {
        super(2, continuation);
        this.enabled = enabled;
        this.sourceState = sourceState;
        this.targetState = targetState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new ResetStateCoroutine(this.enabled, this.sourceState, this.targetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        ResetStateCoroutine coroutine = (ResetStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        // Rethrows a failed resume result before any state is touched.
        ResultKt.throwOnFailure(obj);
        // Clears the target flag once the source flag is set or the feature is disabled.
        if (((Boolean) this.sourceState.getValue()).booleanValue() || !this.enabled) {
            this.targetState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
