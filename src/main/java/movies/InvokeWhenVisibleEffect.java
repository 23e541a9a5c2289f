/*
 * Coroutine body that asks for more movies when a visibility flag is true, the UI state reports
 * more items, and no further page is already loading. It checks once per start and never suspends.
 */
package movies;

import app.account.MoviesUiState;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeWhenVisibleEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MoviesUiState uiState;
    public final Function0 onVisible;
    public final State visible;

    public InvokeWhenVisibleEffect(MoviesUiState moviesUiState, Function0 function0, State state, Continuation continuation) {
        super(2, continuation);
        this.uiState = moviesUiState;
        this.onVisible = function0;
        this.visible = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeWhenVisibleEffect(this.uiState, this.onVisible, this.visible, continuation);
    }

    /**
     * Builds a fresh copy bound to the given continuation and runs its body straight away,
     * returning Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeWhenVisibleEffect invokeWhenVisibleEffect = (InvokeWhenVisibleEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invokeWhenVisibleEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // The state must hold a non-null Boolean, since a null value would throw on unboxing.
        if ((Boolean) this.visible.getValue()) {
            MoviesUiState moviesUiState = this.uiState;
            // Skipping while isLoadingMore is true keeps repeated visibility from requesting the
            // same page twice. For example, visible true, hasMore true and loading true gives no
            // call.
            if (moviesUiState.getHasMore() && !moviesUiState.isLoadingMore()) {
                this.onVisible.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
