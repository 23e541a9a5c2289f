package app.setup.provider;

import app.account.LoadState;
import app.account.LoginSuccess;

import kotlin.Unit;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Ejecuta la acción cuando el estado observado es de éxito
public final class VisibilityChangeCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    // Acción a ejecutar cuando el estado es de éxito
    public final Function0 onVisible;

    // Estado observado
    public final State state;

    /**
     * Arity 2 matches invoke, which receives a scope and a continuation.
     */
    public VisibilityChangeCollector(Function0 onVisible, State state, Continuation completion) {
        super(2, completion);
        this.onVisible = onVisible;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new VisibilityChangeCollector(this.onVisible, this.state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy, so every launch runs with its own continuation.
        VisibilityChangeCollector collector = (VisibilityChangeCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Verifica si hubo error en el flujo
        kotlin.ResultKt.throwOnFailure(result);

        // Ejecuta la acción si el estado es de éxito
        if ((LoadState) this.state.getValue() instanceof LoginSuccess) {
            // The action runs only when the current value is a LoginSuccess. A null value or any
            // other state does nothing.
            this.onVisible.invoke();
        }

        return Unit.INSTANCE;
    }
}
