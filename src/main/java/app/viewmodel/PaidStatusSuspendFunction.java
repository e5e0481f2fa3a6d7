package app.viewmodel;

import app.lock.model.LicenseTier;
import app.data4.User;

/**
 * Maps a User to true only when its tier is PAID, and to false for every other tier.
 */
public final class PaidStatusSuspendFunction extends m7.i implements u7.e {
    public Object user;

    public PaidStatusSuspendFunction(int arity, k7.e continuation) {
        super(arity, continuation);
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        PaidStatusSuspendFunction function = new PaidStatusSuspendFunction(2, continuation);
        function.user = obj;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaidStatusSuspendFunction) create((User) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        // The user must not be null, because a null User throws here instead of yielding false.
        return ((User) user).userType == LicenseTier.PAID;
    }
}
