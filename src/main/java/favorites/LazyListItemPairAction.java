/*
 * Suspend lambda that converts a move between two lazy-list items into a call of a two-argument
 * action with their list indices. invoke takes a scope, the source item, the target item and a
 * completion, creates a fresh instance tied to that completion, stores the two items on it and
 * runs invokeSuspend at once. invokeSuspend then reads getIndex from each item and hands the pair
 * to the action as boxed Integers, so the action works with positions only.
 */
package favorites;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import kotlin.jvm.functions.Function2;

public final class LazyListItemPairAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    /**
     * Variant tag chosen at construction; invoke carries 0, 1 and 2 over unchanged and maps every
     * other value to 3 on the copy.
     */
    public final int index;
    /**
     * Mutable because they are filled in after construction; invokeSuspend dereferences both, so
     * they must be set first, as invoke does.
     */
    public LazyListItemInfo fromItem;
    public LazyListItemInfo toItem;
    /**
     * The receiver of the two indices, shared by every copy that invoke creates.
     */
    public final Function2 action;

    public LazyListItemPairAction(Function2 action, kotlin.coroutines.Continuation continuation, int index) {
        super(4, continuation);
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int index = this.index;
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) p1;
        LazyListItemInfo fromItem = (LazyListItemInfo) p2;
        LazyListItemInfo toItem = (LazyListItemInfo) p3;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p4;
        switch (index) {
            case 0:
                // A new instance per call keeps each move's items separate even when this lambda
                // object is reused for many moves.
                LazyListItemPairAction action = new LazyListItemPairAction(this.action, completion, 0);
                action.fromItem = fromItem;
                action.toItem = toItem;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The body contains no suspension point, so it completes inside this call and the
                // method returns Unit itself rather than a suspension marker.
                action.invokeSuspend(unit);
                return unit;

            case 1:
                LazyListItemPairAction action2 = new LazyListItemPairAction(this.action, completion, 1);
                action2.fromItem = fromItem;
                action2.toItem = toItem;
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                action2.invokeSuspend(unit2);
                return unit2;

            case 2:
                LazyListItemPairAction action3 = new LazyListItemPairAction(this.action, completion, 2);
                action3.fromItem = fromItem;
                action3.toItem = toItem;
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                action3.invokeSuspend(unit3);
                return unit3;

            default:
                LazyListItemPairAction action4 = new LazyListItemPairAction(this.action, completion, 3);
                action4.fromItem = fromItem;
                action4.toItem = toItem;
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                action4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Function2 action = this.action;
        LazyListItemInfo info;
        LazyListItemInfo info2;
        switch (this.index) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the exception when the resumed value holds a failure, so the action is
                // not called in that case.
                kotlin.ResultKt.throwOnFailure(value);
                info = this.fromItem;
                info2 = this.toItem;
                // Example: moving the row at index 0 to index 4 calls action(0, 4), and the action
                // decides how to reorder.
                int index = info.getIndex();
                int index2 = info2.getIndex();
                action.invoke(new Integer(index), new Integer(index2));
                return unit;

            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspendState2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(value);
                info = this.fromItem;
                info2 = this.toItem;
                int index3 = info.getIndex();
                int index4 = info2.getIndex();
                action.invoke(new Integer(index3), new Integer(index4));
                return unit;

            case 2:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspendState3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(value);
                info = this.fromItem;
                info2 = this.toItem;
                int index5 = info.getIndex();
                int index6 = info2.getIndex();
                action.invoke(new Integer(index5), new Integer(index6));
                return unit;

            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspendState4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(value);
                info = this.fromItem;
                info2 = this.toItem;
                int index7 = info.getIndex();
                int index8 = info2.getIndex();
                action.invoke(new Integer(index7), new Integer(index8));
                return unit;
        }
    }
}
