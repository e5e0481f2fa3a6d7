package app.viewmodel;

import app.model.SellaRel;

/**
 * Yields whether the lock profile allows editing of permitted apps.
 */
public final class PaidSettingsSuspendFunction extends m7.i implements u7.e {
    public Object profile;

    public PaidSettingsSuspendFunction(int arity, k7.e continuation) {
        super(arity, continuation);
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        PaidSettingsSuspendFunction function = new PaidSettingsSuspendFunction(2, continuation);
        function.profile = obj;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaidSettingsSuspendFunction) create((SellaRel) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        SellaRel sellaRel = (SellaRel) profile;
        boolean allowed = false;
        // A null profile counts as not allowed, so the result is false and never a null.
        if (sellaRel != null && sellaRel.allowEditPermittedApps) {
            allowed = true;
        }
        return allowed;
    }
}
