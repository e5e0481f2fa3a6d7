package app.action;

import app.analytics.AnalyticsHolder;

import androidx.core.os.BundleKt;

/**
 * Suspend block that logs the "Login_mission_page" analytics event once per run. It has no
 * suspension point, so it finishes in its first invokeSuspend call.
 */
public final class LoginMissionPageLogger extends m7.i implements u7.e {
    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        // The receiver obj is ignored. Each run gets a fresh instance with arity 2 and only the
        // given continuation.
        return new LoginMissionPageLogger(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginMissionPageLogger) create((I7.F_2) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "Login_mission_page");
        return g7.p_2.a;
    }

    public LoginMissionPageLogger(int arity, k7.e continuation) {
        super(arity, continuation);
    }
}
