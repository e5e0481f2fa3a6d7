package app.viewmodel;

import app.model.LockWithProfile;

/**
 * Takes the typedLock out of a LockWithProfile value.
 */
public final class SettingsValueSuspendFunction extends m7.i implements u7.e {
    public Object lockWithProfile;

    public SettingsValueSuspendFunction(int arity, k7.e continuation) {
        super(arity, continuation);
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        SettingsValueSuspendFunction function = new SettingsValueSuspendFunction(2, continuation);
        function.lockWithProfile = obj;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsValueSuspendFunction) create((LockWithProfile) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        // The value must not be null, because a null LockWithProfile throws here.
        return ((LockWithProfile) lockWithProfile).typedLock;
    }
}
