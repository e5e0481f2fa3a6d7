package app.viewmodel;

import app.model.SellaRel;
import java.util.Set;

/**
 * Yields the permitted app set of a lock profile.
 */
public final class SettingsTagsSuspendFunction extends m7.i implements u7.e {
    public Object profile;

    public SettingsTagsSuspendFunction(int arity, k7.e continuation) {
        super(arity, continuation);
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        SettingsTagsSuspendFunction function = new SettingsTagsSuspendFunction(2, continuation);
        function.profile = obj;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsTagsSuspendFunction) create((SellaRel) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        SellaRel sellaRel = (SellaRel) profile;
        Set permittedApps;
        // Returns h7.x_2.a in place of a null profile or a null set, so a missing profile never
        // produces null from here.
        if (sellaRel == null || (permittedApps = sellaRel.permittedApps) == null) {
            permittedApps = h7.x_2.a;
        }
        return permittedApps;
    }
}
