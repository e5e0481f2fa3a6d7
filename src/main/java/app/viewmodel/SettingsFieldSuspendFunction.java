package app.viewmodel;

import app.model.Settings2;

/**
 * Yields the dailyRecapEnabled flag from a Settings2 value.
 */
public final class SettingsFieldSuspendFunction extends m7.i implements u7.e {
    public Object settings;

    public SettingsFieldSuspendFunction(int arity, k7.e continuation) {
        super(arity, continuation);
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        SettingsFieldSuspendFunction function = new SettingsFieldSuspendFunction(2, continuation);
        function.settings = obj;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsFieldSuspendFunction) create((Settings2) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        // A null settings value throws here.
        return ((Settings2) settings).dailyRecapEnabled;
    }
}
