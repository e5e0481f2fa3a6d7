/*
 * Reads the start time of a Settings2 value's lock and returns it boxed as a Long, through a
 * coroutine body that returns immediately.
 */
package app.viewmodel;

import app.model.Settings2;

public final class UsageTimeSuspendFunction extends m7.i implements u7.e {
    public Object settings;

    public UsageTimeSuspendFunction(int arity, k7.e continuation) {
        super(arity, continuation);
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        UsageTimeSuspendFunction function = new UsageTimeSuspendFunction(2, continuation);
        function.settings = obj;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UsageTimeSuspendFunction) create((Settings2) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
    }

    /**
     * Both settings and settings.lock must be non-null; every call wraps the start time in a new
     * Long.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        return new Long(((Settings2) settings).lock.startTime);
    }
}
