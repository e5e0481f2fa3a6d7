/*
 * Maps a User to whether its user type is LicenseTier.PAID, as a two-argument coroutine body that
 * returns at once; invoke stores the user on a fresh instance made by create and runs it.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.lock.model.LicenseTier;
import app.data4.User;

public final class PaidStatusSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object user;

    public PaidStatusSuspendFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PaidStatusSuspendFunction function = new PaidStatusSuspendFunction(2, continuation);
        function.user = obj;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaidStatusSuspendFunction) create((User) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Compares by enum identity, so any other tier gives false; a null user throws
     * NullPointerException here.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return ((User) user).getUserType() == LicenseTier.PAID;
    }
}
