/*
 * Reads the end time of a Settings2 value's lock and returns it as a boxed Long, through a
 * two-argument body that never suspends.
 */
package app.viewmodel;

import app.model.Settings2;

public final class SettingsLongSuspendFunction extends m7.i implements u7.e {
    public Object settings;

    public SettingsLongSuspendFunction(int arity, k7.e continuation) {
        super(arity, continuation);
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        SettingsLongSuspendFunction function = new SettingsLongSuspendFunction(2, continuation);
        function.settings = obj;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsLongSuspendFunction) create((Settings2) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
    }

    /**
     * settings and its lock field must both be non-null, or NullPointerException is thrown; create
     * stores the argument before this runs.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        return new Long(((Settings2) settings).lock.endTime);
    }
}
