/*
 * Writes a new LoadCategoriesFailed into one of HomeViewModel's state flows, chosen by kind. Kinds
 * 0 and 3 target categoriesState, kinds 1 and 4 target moviesState, and kind 2 or any other value
 * targets seriesState. The class acts as a three-argument suspend function. invoke creates a new
 * instance with the matching kind, runs invokeSuspend immediately, discards its result and returns
 * Unit.
 */
package app.account;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorEmitLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * invoke turns any value above 4 into 5, and both map to seriesState in invokeSuspend.
     */
    public final int kind;
    public final HomeViewModel state;

    public ErrorEmitLambda(HomeViewModel homeViewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.state = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        switch (this.kind) {
            case 0: {
                ErrorEmitLambda stateUpdateLambda = new ErrorEmitLambda(this.state, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is dropped. It never suspends, so the state is
                // already written when invoke returns Unit.
                stateUpdateLambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ErrorEmitLambda stateUpdateLambda = new ErrorEmitLambda(this.state, continuation, 1);
                Unit unit = Unit.INSTANCE;
                stateUpdateLambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ErrorEmitLambda stateUpdateLambda = new ErrorEmitLambda(this.state, continuation, 2);
                Unit unit = Unit.INSTANCE;
                stateUpdateLambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ErrorEmitLambda stateUpdateLambda = new ErrorEmitLambda(this.state, continuation, 3);
                Unit unit = Unit.INSTANCE;
                stateUpdateLambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ErrorEmitLambda stateUpdateLambda = new ErrorEmitLambda(this.state, continuation, 4);
                Unit unit = Unit.INSTANCE;
                stateUpdateLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ErrorEmitLambda stateUpdateLambda2 = new ErrorEmitLambda(this.state, continuation, 5);
                Unit unit2 = Unit.INSTANCE;
                stateUpdateLambda2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // With the Unit passed by invoke this does not throw.
                ResultKt.throwOnFailure(obj);
                // All LoadCategoriesFailed instances are equal, and a StateFlow ignores a set
                // value equal to the current one. So when an error is already shown, collectors
                // are not notified again.
                final MutableStateFlow mutableStateFlow = this.state.categoriesState;
                LoadCategoriesFailed error = new LoadCategoriesFailed();
                mutableStateFlow.setValue(error);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final MutableStateFlow mutableStateFlow2 = this.state.moviesState;
                LoadCategoriesFailed error2 = new LoadCategoriesFailed();
                mutableStateFlow2.setValue(error2);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final MutableStateFlow mutableStateFlow3 = this.state.seriesState;
                LoadCategoriesFailed error3 = new LoadCategoriesFailed();
                mutableStateFlow3.setValue(error3);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Same target as kind 0.
                final MutableStateFlow mutableStateFlow4 = this.state.categoriesState;
                LoadCategoriesFailed error4 = new LoadCategoriesFailed();
                mutableStateFlow4.setValue(error4);
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Same target as kind 1.
                final MutableStateFlow mutableStateFlow5 = this.state.moviesState;
                LoadCategoriesFailed error5 = new LoadCategoriesFailed();
                mutableStateFlow5.setValue(error5);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Reached for kind 2 and for every value above 4.
                final MutableStateFlow mutableStateFlow6 = this.state.seriesState;
                LoadCategoriesFailed error6 = new LoadCategoriesFailed();
                mutableStateFlow6.setValue(error6);
                return Unit.INSTANCE;
            }
        }
    }
}
