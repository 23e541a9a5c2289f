/*
 * Coroutine body that clears a visibility flag once the movies UI state is no longer loading. It
 * checks once per start and never suspends.
 */
package movies;

import app.account.MoviesUiState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VisibilityResetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MoviesUiState uiState;
    public final MutableState visibleState;

    public VisibilityResetEffect(MoviesUiState moviesUiState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.uiState = moviesUiState;
        this.visibleState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VisibilityResetEffect(this.uiState, this.visibleState, continuation);
    }

    /**
     * Builds a fresh copy tied to the given continuation and runs its body at once, returning
     * Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        VisibilityResetEffect visibilityResetEffect = (VisibilityResetEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        visibilityResetEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resume before touching any state.
        kotlin.ResultKt.throwOnFailure(obj);
        // While loading is still true the flag is left unchanged. Once loading is false it is set
        // to Boolean.FALSE even if it was already false.
        if (!this.uiState.isLoading()) {
            this.visibleState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
