/*
 * Coroutine block with three inputs that picks one entry from a paging ItemSnapshotList, shifted
 * by the period's offset. invoke builds a fresh instance of arity 4 and copies the index, list and
 * period into its fields. It then runs invokeSuspend at once and returns that entry rather than
 * Unit.
 */
package app.usage.ui;

import androidx.paging.ItemSnapshotList;

import app.model.Period;

public final class SnapshotItemLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public int index;
    public ItemSnapshotList snapshotList;
    public Period period;

    public SnapshotItemLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object index, Object snapshotList, Object period, Object continuation) {
        int indexValue = ((Number) index).intValue();
        ItemSnapshotList list = (ItemSnapshotList) snapshotList;
        Period typedPeriod = (Period) period;
        kotlin.coroutines.Continuation typedContinuation = (kotlin.coroutines.Continuation) continuation;
        SnapshotItemLambda snapshotItemLambda = new SnapshotItemLambda(4, typedContinuation);
        snapshotItemLambda.index = indexValue;
        snapshotItemLambda.snapshotList = list;
        snapshotItemLambda.period = typedPeriod;
        return snapshotItemLambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        int index = this.index;
        ItemSnapshotList itemSnapshotList = this.snapshotList;
        // getOrNull returns null when index plus offset is negative or not below the list size.
        // Index 3 with offset -1 returns entry 2, while a list of 5 with index 4 and offset 2
        // returns null. A placeholder slot also yields null, and a null period throws
        // NullPointerException.
        return kotlin.collections.CollectionsKt.getOrNull(itemSnapshotList, index + this.period.getOffset());
    }
}
