package app.sellarel.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;

/**
 * Logs the profile_blocknoti_pop analytics event once per run. The input is ignored and nothing
 * suspends.
 */
public final class ProfileBlockNotiPopEffect extends m7.i implements u7.e {
    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        return new ProfileBlockNotiPopEffect(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a fresh instance and runs it immediately.
        ProfileBlockNotiPopEffect effect = (ProfileBlockNotiPopEffect) create((I7.F_2) obj, (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "profile_blocknoti_pop");
        return g7.p_2.a;
    }

    public ProfileBlockNotiPopEffect(int arity, k7.e continuation) {
        super(arity, continuation);
    }
}
