package app.usage.ui;

import androidx.paging.ItemSnapshotList;

import app.model.Period;

/**
 * Given an index, a snapshot list and a period, looks up the list entry at index shifted by
 * period.offset.
 */
public final class SnapshotItemLambda extends m7.i implements u7.g_2 {
    public int index;
    public ItemSnapshotList snapshotList;
    public Period period;

    public SnapshotItemLambda(int arity, k7.e continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object h(Object index, Object snapshotList, Object period, Object continuation) {
        int indexValue = ((Number) index).intValue();
        ItemSnapshotList list = (ItemSnapshotList) snapshotList;
        Period typedPeriod = (Period) period;
        k7.e typedContinuation = (k7.e) continuation;
        // A new instance is created per call, so calls never share index, list or period fields.
        SnapshotItemLambda snapshotItemLambda = new SnapshotItemLambda(4, typedContinuation);
        snapshotItemLambda.index = indexValue;
        snapshotItemLambda.snapshotList = list;
        snapshotItemLambda.period = typedPeriod;
        return snapshotItemLambda.invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l7.a_2 coroutineSuspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(result);
        int index = this.index;
        ItemSnapshotList itemSnapshotList = this.snapshotList;
        // The lookup position is index plus period.offset. For example, index 3 with offset 7
        // reads position 10.
        return h7.o_2.Z(index + this.period.offset, itemSnapshotList);
    }
}
