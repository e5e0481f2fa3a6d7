package app.sellarel.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;

public final class BreakTimeSwipeEffect extends m7.i implements u7.e {

    /**
     * Set by create to the pair passed in. invokeSuspend reads it as a g7.g_2.
     */
    public Object pendingEvent;
    public final u7.e action;

    public BreakTimeSwipeEffect(u7.e action, k7.e continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        BreakTimeSwipeEffect effect = new BreakTimeSwipeEffect(this.action, continuation);
        // Stored on the new instance, so each run keeps its own pair.
        effect.pendingEvent = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BreakTimeSwipeEffect effect = (BreakTimeSwipeEffect) create((g7.g_2) obj, (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        g7.g_2 pair = (g7.g_2) this.pendingEvent;
        AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "break_time_swipe");
        // Runs after logging. Passes the pair's parts to action in the order a, then b.
        this.action.invoke(pair.a, pair.b);
        return g7.p_2.a;
    }
}
