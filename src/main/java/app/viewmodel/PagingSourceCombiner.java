package app.viewmodel;

import app.coroutine.base.SuspendLambda;
import app.coroutine.state.CoroutineSingletons;
import app.coroutines.AppHelpers;
import app.functions.LazyItemContent;
import app.util3.Pair;
import app.util3.Unit;

/**
 * Four-argument suspend lambda that combines a numeric pair, a MemoryStore and a name into a
 * UsagePeriod.
 */
public final class PagingSourceCombiner extends SuspendLambda implements LazyItemContent {
    public MemoryStore config;

    public String name;

    public Pair summary;

    public PagingSourceCombiner(int i, k7.e continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        k7.e continuation = (k7.e) obj4;
        // Each call builds a new instance from the three values and the continuation.
        PagingSourceCombiner pagingSourceCombiner = new PagingSourceCombiner(4, continuation);
        pagingSourceCombiner.summary = (Pair) obj;
        pagingSourceCombiner.config = (MemoryStore) obj2;
        pagingSourceCombiner.name = (String) obj3;
        return pagingSourceCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        Pair pair = this.summary;
        MemoryStore memoryStore = this.config;
        String str = this.name;
        // Both elements of the pair must be Numbers, and they are widened to long, so an Integer 5
        // becomes 5L. A null pair throws NullPointerException.
        return new UsagePeriod(memoryStore, ((Number) pair.first).longValue(), ((Number) pair.second).longValue(), str);
    }
}
