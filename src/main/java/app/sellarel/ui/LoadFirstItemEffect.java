/*
 * Coroutine body that gives selectedProfile a default value: when it holds null, the SellaRel of
 * the first item in the paging list's current snapshot is stored in it. A selection that already
 * exists is never replaced, and an empty snapshot leaves the state null.
 */
package app.sellarel.ui;

import androidx.compose.runtime.MutableState;
import androidx.paging.compose.LazyPagingItems;

import java.util.concurrent.CancellationException;

import app.model.SellaRel;
import app.model.SellaRelWithLocks;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadFirstItemEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read and written by invokeSuspend; create hands the same object to every copy, so all runs
     * share one selection.
     */
    public final MutableState selectedProfile;

    public final LazyPagingItems items;

    public LoadFirstItemEffect(MutableState mutableState, LazyPagingItems lazyPagingItems, Continuation i) {
        super(2, i);
        this.selectedProfile = mutableState;
        this.items = lazyPagingItems;
    }

    @Override
    public final Continuation create(Object obj, Continuation i) {
        return new LoadFirstItemEffect(selectedProfile, items, i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadFirstItemEffect m = (LoadFirstItemEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit kUnit = Unit.INSTANCE;
        m.invokeSuspend(kUnit);
        return kUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendCoroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = selectedProfile;
        SellaRel p = (SellaRel) mutableState.getValue();
        Unit kUnit = Unit.INSTANCE;
        // Example: a null selection with snapshot [A, B] stores A's SellaRel; a non-null selection
        // skips the whole block and returns Unit.
        if (p == null) {
            final LazyPagingItems pagingItems = items;
            Object result;
            try {
                // getOrNull yields null for an empty snapshot instead of throwing, so a list that
                // has loaded nothing yet falls into the null branch.
                SellaRelWithLocks w = (SellaRelWithLocks) kotlin.collections.CollectionsKt.getOrNull(pagingItems.getItemSnapshotList().getItems(), 0);
                if (w != null) {
                    final SellaRel sellaRel = w.getSellaRel();
                    mutableState.setValue(sellaRel);
                    result = kUnit;
                } else {
                    result = null;
                }
            } catch (Throwable e) {
                // Any throwable from the lookup or the state write is captured as a failure value
                // rather than escaping.
                result = ResultKt.createFailure(e);
            }
            Throwable r4 = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            // Only a CancellationException is rethrown, so cancellation still propagates while
            // every other error is dropped and Unit is returned.
            if (r4 instanceof CancellationException) {
                throw (CancellationException) r4;
            }
        }
        return kUnit;
    }
}
