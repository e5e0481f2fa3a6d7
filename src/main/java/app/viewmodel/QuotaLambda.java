/*
 * Suspend function that takes a LockWithProfile and returns its getTypedLock() value; create
 * copies the input to a new instance, which the body then reads.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.coroutines.AppHelpers;
import app.model.LockWithProfile;

public final class QuotaLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object quota;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The input must be a LockWithProfile, or the cast throws ClassCastException before create
        // runs.
        return ((QuotaLambda) create((LockWithProfile) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        // There is no null check: a null input fails here with NullPointerException.
        return ((LockWithProfile) this.quota).getTypedLock();
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        QuotaLambda quotaLambda = new QuotaLambda(2, continuation);
        quotaLambda.quota = obj;
        return quotaLambda;
    }

    public QuotaLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
