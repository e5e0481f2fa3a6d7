/*
 * Suspend lambda that, when run, fetches an object through the captured AccountViewModel's
 * loginManager, casts it to SingletonHolder and calls flush(). create passes the same view model
 * to each new instance and ignores the scope.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.AppHelpers;
import app.singleton.SingletonHolder;

public final class StorageFlushLambda extends SuspendLambda implements Function2 {
    public final AccountViewModel storage;

    public StorageFlushLambda(AccountViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.storage = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StorageFlushLambda storageFlushLambda = (StorageFlushLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit is returned.
        storageFlushLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        ((SingletonHolder) ((o6.a_2) this.storage.loginManager).get()).flush();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is unused; only the view model carries over.
        return new StorageFlushLambda(this.storage, continuation);
    }
}
