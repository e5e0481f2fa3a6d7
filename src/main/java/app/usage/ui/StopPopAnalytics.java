package app.usage.ui;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;

/**
 * Coroutine block that logs the app_track_stop_pop event once per invocation, using the bundle
 * from BundleKt.a().
 */
public final class StopPopAnalytics extends m7.i implements u7.e {
    public StopPopAnalytics(int arity, k7.e continuation) {
        super(arity, continuation);
    }

    @Override
    public final k7.e create(Object value, k7.e continuation) {
        return new StopPopAnalytics(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is used only for the cast, and a fresh instance runs at once.
        StopPopAnalytics analytics = (StopPopAnalytics) create((I7.F_2) scope, (k7.e) continuation);
        g7.p_2 unit = g7.p_2.a;
        analytics.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l7.a_2 coroutineSuspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(result);
        AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "app_track_stop_pop");
        return g7.p_2.a;
    }
}
