/*
 * Turns a nullable SellaRel profile into a Boolean saying whether permitted apps may be edited, as
 * a coroutine body that never suspends. invoke stores the profile on a fresh instance made by
 * create and runs it.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.model.SellaRel;

public final class PaidSettingsSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object profile;

    public PaidSettingsSuspendFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PaidSettingsSuspendFunction function = new PaidSettingsSuspendFunction(2, continuation);
        function.profile = obj;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaidSettingsSuspendFunction) create((SellaRel) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * A null profile gives false, the same as a profile whose getAllowEditPermittedApps returns
     * false; only a non-null profile that returns true gives true.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SellaRel sellaRel = (SellaRel) profile;
        boolean allowed = false;
        if (sellaRel != null && sellaRel.getAllowEditPermittedApps()) {
            allowed = true;
        }
        return allowed;
    }
}
