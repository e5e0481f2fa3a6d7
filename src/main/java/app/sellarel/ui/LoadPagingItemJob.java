/*
 * Coroutine body that reads the BreakProfile at index from a LazyPagingItems list and discards the
 * value, so the read is made only for its effect on the list. Any error from the read is swallowed
 * except cancellation, which is rethrown.
 */
package app.sellarel.ui;

import androidx.paging.compose.LazyPagingItems;

import java.util.concurrent.CancellationException;

import app.model.BreakProfile;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadPagingItemJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the object it receives; invokeSuspend casts it to CoroutineScope, so create
     * must be given a CoroutineScope or that cast fails.
     */
    public Object scope;
    public final LazyPagingItems<BreakProfile> items;
    public final int index;

    public LoadPagingItemJob(LazyPagingItems<BreakProfile> lazyPagingItems, int n, Continuation i) {
        super(2, i);
        this.items = lazyPagingItems;
        this.index = n;
    }

    @Override
    public final Continuation create(Object obj, Continuation i) {
        // items and index are copied so each run reads the same position.
        LoadPagingItemJob job = new LoadPagingItemJob(items, index, i);
        job.scope = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadPagingItemJob j = (LoadPagingItemJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit kUnit = Unit.INSTANCE;
        j.invokeSuspend(kUnit);
        return kUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        final LazyPagingItems<BreakProfile> lazyPagingItems = items;
        int i = index;

        // Touching the item makes the paging source load it; only cancellation is propagated.
        Object v;
        try {
            v = (BreakProfile) lazyPagingItems.get(i);
        } catch (Throwable e) {
            // Anything get throws becomes a failure value here instead of ending the coroutine.
            v = ResultKt.createFailure(e);
        }
        Throwable r = v instanceof Result.Failure ? ((Result.Failure) v).exception : null;
        // Cancellation is the one error let through, which keeps the coroutine cancellable.
        if (r instanceof CancellationException) {
            throw (CancellationException) r;
        }
        return Unit.INSTANCE;
    }
}
