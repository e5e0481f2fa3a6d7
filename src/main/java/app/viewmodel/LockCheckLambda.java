/*
 * Suspend predicate over a Settings2 that reports whether its lock id differs from the Long stored
 * under "lockId" in the captured listener's store. create passes the same listener to each new
 * instance and stores the input.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.coroutines.AppHelpers;
import app.model.Settings2;

public final class LockCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    /**
     * Shared by every instance made through create.
     */
    public final Listener session;

    public LockCheckLambda(Listener listener, Continuation continuation) {
        super(2, continuation);
        this.session = listener;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LockCheckLambda lambda = new LockCheckLambda(session, completion);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LockCheckLambda) create((Settings2) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        long customerHash = ((Settings2) this.value).getLock().getId();
        Object lockId = this.session.getStore().get("lockId");
        // Only a Long counts; an Integer or any other type is treated as absent.
        Number n = lockId instanceof Long ? (Number) lockId : null;
        // True when nothing usable is stored or the ids differ; example: id 42 with stored 42L
        // gives false, while stored 7L or Integer 42 gives true.
        return Boolean.valueOf(n == null || customerHash != n.longValue());
    }
}
