package app.ui.compose;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;

public final class AlertPopLogger extends m7.i implements u7.e {
    public AlertPopLogger(int i, k7.e continuation2) {
        super(i, continuation2);
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation2) {
        // Arity is always 2 in the copy. obj is not used.
        return new AlertPopLogger(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it at once, so the event is logged once per
        // call.
        AlertPopLogger logger = (AlertPopLogger) create((I7.F_2) obj, (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        // Logs "alert_app_plus_pop" with the bundle from BundleKt.a.
        AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "alert_app_plus_pop");
        return g7.p_2.a;
    }
}
