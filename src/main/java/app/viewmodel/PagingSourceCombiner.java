/*
 * This lambda combines its inputs into a UsagePeriod stamped with the current time. invoke stores
 * the numeric pair, query and name in a fresh instance and runs the body at once, without
 * suspending. Each call builds a new UsagePeriod, so two calls with the same inputs differ in
 * their timestamp.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.coroutines.AppHelpers;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Four-argument suspend lambda that combines a numeric pair, a UsageQuery and a name into a
 * UsagePeriod.
 */
public final class PagingSourceCombiner extends SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public UsageQuery config;

    public String name;

    public Pair summary;

    public PagingSourceCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Continuation continuation = (Continuation) obj4;
        PagingSourceCombiner pagingSourceCombiner = new PagingSourceCombiner(4, continuation);
        // The arguments arrive as (pair, query, name, continuation), and the casts fail with
        // ClassCastException if a caller orders them otherwise.
        pagingSourceCombiner.summary = (Pair) obj;
        pagingSourceCombiner.config = (UsageQuery) obj2;
        pagingSourceCombiner.name = (String) obj3;
        return pagingSourceCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        Pair pair = this.summary;
        UsageQuery memoryStore = this.config;
        String str = this.name;
        // Both pair elements go through Number.longValue, so Integer or Long values are accepted.
        // For example, a pair (3, 7) gives 3L and 7L in that order, and a fractional Double would
        // be truncated toward zero.
        return new UsagePeriod(memoryStore, ((Number) pair.getFirst()).longValue(), ((Number) pair.getSecond()).longValue(), str, java.time.ZonedDateTime.now());
    }
}
