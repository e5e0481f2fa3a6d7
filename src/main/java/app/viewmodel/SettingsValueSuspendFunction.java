/*
 * Unwraps the typed lock from a LockWithProfile value, as a two-argument coroutine body that
 * completes at once.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.model.LockWithProfile;

public final class SettingsValueSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create on each fresh instance; it is typed as Object and cast back in invokeSuspend.
     */
    public Object lockWithProfile;

    public SettingsValueSuspendFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsValueSuspendFunction function = new SettingsValueSuspendFunction(2, continuation);
        function.lockWithProfile = obj;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsValueSuspendFunction) create((LockWithProfile) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * A null lockWithProfile throws NullPointerException; whatever getTypedLock returns is passed
     * on unchanged, null included.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return ((LockWithProfile) lockWithProfile).getTypedLock();
    }
}
