package app.ui.compose;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;

public final class SettingAccountLogger extends m7.i implements u7.e {
    public SettingAccountLogger(int i, k7.e continuation2) {
        super(i, continuation2);
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation2) {
        // Both obj and the stored arity are ignored; every copy is built with arity 2.
        return new SettingAccountLogger(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it at once, so every call logs the event one
        // more time.
        SettingAccountLogger logger = (SettingAccountLogger) create((I7.F_2) obj, (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        // Logs "setting_account_page" with the bundle from BundleKt.a.
        AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "setting_account_page");
        return g7.p_2.a;
    }
}
