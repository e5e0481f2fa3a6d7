package app.sellarel.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.ui.compose2.BreakMode;

public final class ScheduleBreakProfileEffect extends m7.i implements u7.e {

    public final u7.a_2 stateProvider;

    public ScheduleBreakProfileEffect(u7.a_2 stateProvider, k7.e continuation) {
        super(2, continuation);
        this.stateProvider = stateProvider;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        return new ScheduleBreakProfileEffect(this.stateProvider, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScheduleBreakProfileEffect effect = (ScheduleBreakProfileEffect) create((I7.F_2) obj, (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        // stateProvider must return a g7.g_2 whose b is a BreakMode or null. Anything else throws
        // ClassCastException.
        BreakMode mode = (BreakMode) ((g7.g_2) this.stateProvider.invoke()).b;
        // A null mode logs nothing.
        if (mode != null) {
            // Ordinal 0 logs the start event and ordinal 1 logs the end event. Any other ordinal
            // throws I7.x_2, so a new BreakMode constant needs its own case here.
            switch (mode.ordinal()) {
                case 0:
                    AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "sc_break_profile_start_pop");
                    break;
                case 1:
                    AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "sc_break_profile_end_pop");
                    break;
                default:
                    throw new I7.x_2(0);
            }
        }
        return g7.p_2.a;
    }
}
