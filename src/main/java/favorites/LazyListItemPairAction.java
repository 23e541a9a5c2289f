package favorites;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import b4.p;

/**
 * Four-argument callback taking scope, from item, to item and continuation. It forwards the list
 * indices of both items to action as two Integers, from first and to second.
 */
public final class LazyListItemPairAction extends S3.i_2 implements b4.r_2 {
    public final int index;
    /**
     * The constructor does not set these fields. invoke assigns both before calling invokeSuspend,
     * which reads their indices and would fail on null.
     */
    public LazyListItemInfo fromItem;
    public LazyListItemInfo toItem;
    public final p action;

    public LazyListItemPairAction(p action, Q3.c_2 continuation, int index) {
        super(4, continuation);
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int index = this.index;
        app.coroutine.A_2 coroutineScope = (app.coroutine.A_2) p1;
        LazyListItemInfo item = (LazyListItemInfo) p2;
        LazyListItemInfo item2 = (LazyListItemInfo) p3;
        Q3.c_2 completion = (Q3.c_2) p4;
        // A new instance per call keeps the item pairs of overlapping calls apart. Index 0, 1 and
        // 2 keep their value; any other index, including negatives, becomes 3.
        switch (index) {
            case 0:
                LazyListItemPairAction action = new LazyListItemPairAction(this.action, completion, 0);
                action.fromItem = item;
                action.toItem = item2;
                M3.C_2 unit = M3.C_2.a;
                action.invokeSuspend(unit);
                return unit;

            case 1:
                LazyListItemPairAction action2 = new LazyListItemPairAction(this.action, completion, 1);
                action2.fromItem = item;
                action2.toItem = item2;
                M3.C_2 unit2 = M3.C_2.a;
                action2.invokeSuspend(unit2);
                return unit2;

            case 2:
                LazyListItemPairAction action3 = new LazyListItemPairAction(this.action, completion, 2);
                action3.fromItem = item;
                action3.toItem = item2;
                M3.C_2 unit3 = M3.C_2.a;
                action3.invokeSuspend(unit3);
                return unit3;

            default:
                LazyListItemPairAction action4 = new LazyListItemPairAction(this.action, completion, 3);
                action4.fromItem = item;
                action4.toItem = item2;
                M3.C_2 unit4 = M3.C_2.a;
                action4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        M3.C_2 unit = M3.C_2.a;
        p action = this.action;
        LazyListItemInfo info;
        LazyListItemInfo info2;
        // All four branches behave alike: action receives the from index, then the to index. For
        // items at 0 and 4 it gets (0, 4), with no check that they differ.
        switch (this.index) {
            case 0:
                R3.a_2 suspendState = R3.a_2.COROUTINE_SUSPENDED;
                G1.a_2.F(value);
                info = this.fromItem;
                info2 = this.toItem;
                int index = info.getIndex();
                int index2 = info2.getIndex();
                action.invoke(new Integer(index), new Integer(index2));
                return unit;

            case 1:
                R3.a_2 suspendState2 = R3.a_2.COROUTINE_SUSPENDED;
                G1.a_2.F(value);
                info = this.fromItem;
                info2 = this.toItem;
                int index3 = info.getIndex();
                int index4 = info2.getIndex();
                action.invoke(new Integer(index3), new Integer(index4));
                return unit;

            case 2:
                R3.a_2 suspendState3 = R3.a_2.COROUTINE_SUSPENDED;
                G1.a_2.F(value);
                info = this.fromItem;
                info2 = this.toItem;
                int index5 = info.getIndex();
                int index6 = info2.getIndex();
                action.invoke(new Integer(index5), new Integer(index6));
                return unit;

            default:
                R3.a_2 suspendState4 = R3.a_2.COROUTINE_SUSPENDED;
                G1.a_2.F(value);
                info = this.fromItem;
                info2 = this.toItem;
                int index7 = info.getIndex();
                int index8 = info2.getIndex();
                action.invoke(new Integer(index7), new Integer(index8));
                return unit;
        }
    }
}
