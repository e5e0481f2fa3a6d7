/*
 * Suspend lambda that holds a ScheduleViewModel2 and a SellaRel, and on each run hands that
 * SellaRel to the owner's profileStore.save. create carries both captured values into the new
 * instance and drops the scope, so repeated runs save the same object.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.AppHelpers;
import app.model.SellaRel;

/**
 * Saves the captured SellaRel through the owner's profileStore.
 */
public final class StoreSyncLambda extends SuspendLambda implements Function2 {
    public final ScheduleViewModel2 owner;
    /**
     * The reference is final, so every run saves this same object, including any changes made to
     * it in the meantime.
     */
    public final SellaRel store;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StoreSyncLambda storeSyncLambda = (StoreSyncLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        storeSyncLambda.invokeSuspend(unit);
        // Unit is returned directly because the body never suspends.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        this.owner.profileStore.save(this.store);
        return Unit.INSTANCE;
    }

    public StoreSyncLambda(ScheduleViewModel2 scheduleViewModel2, SellaRel sellaRel, Continuation continuation) {
        super(2, continuation);
        this.owner = scheduleViewModel2;
        this.store = sellaRel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StoreSyncLambda(this.owner, this.store, continuation);
    }
}
