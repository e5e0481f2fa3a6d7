package app.sellarel.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;

/**
 * Logs the break_time_pop analytics event once per run. It ignores its input and has no suspension
 * point.
 */
public final class BreakTimePopEffect extends m7.i implements u7.e {
    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        return new BreakTimePopEffect(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it at once, returning unit.
        BreakTimePopEffect effect = (BreakTimePopEffect) create((I7.F_2) obj, (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "break_time_pop");
        return g7.p_2.a;
    }

    public BreakTimePopEffect(int arity, k7.e continuation) {
        super(arity, continuation);
    }
}
