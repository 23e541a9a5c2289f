/*
 * Coroutine that reads the current `LiveCategory` from a `State` and writes its `categoryId` into
 * a string state, or null when no category is set. It runs once without suspending, and `create`
 * rebuilds the instance with the same two states, ignoring the scope argument.
 */
package app.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import model2.LiveCategory;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChannelTitleCoroutine extends SuspendLambda implements Function2 {
    /**
     * Read only when the coroutine runs, so it sees the value current at launch rather than at
     * construction.
     */
    public final State<LiveCategory> $currentProgram$delegate;
    public final MutableState<String> $nameStateParam;

    public ChannelTitleCoroutine(State state, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$currentProgram$delegate = state;
        this.$nameStateParam = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChannelTitleCoroutine(this.$currentProgram$delegate, this.$nameStateParam, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ChannelTitleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reading the field makes sure PlayerScreenKt is initialised
        int initMarker = PlayerScreenKt.initMarker;
        LiveCategory liveCategory = (LiveCategory) this.$currentProgram$delegate.getValue();
        // For a category with id "5" the target state becomes "5"; a missing category clears it to
        // null.
        String str = liveCategory != null ? liveCategory.categoryId : null;
        this.$nameStateParam.setValue(str);
        return Unit.INSTANCE;
    }
}
