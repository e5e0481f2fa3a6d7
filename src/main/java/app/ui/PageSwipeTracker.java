package app.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;

public final class PageSwipeTracker extends m7.i implements u7.e {
    public Object L$0;

    public PageSwipeTracker(int arity, k7.e continuation) {
        super(arity, continuation);
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        PageSwipeTracker pageSwipeTracker = new PageSwipeTracker(2, continuation);
        pageSwipeTracker.L$0 = obj;
        return pageSwipeTracker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so the result of invokeSuspend is dropped and unit is
        // returned directly.
        PageSwipeTracker pageSwipeTracker = (PageSwipeTracker) create(obj, (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        pageSwipeTracker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        g7.g_2 pair = (g7.g_2) this.L$0;
        // If pair.a is greater than pair.b, for example (2, 1), a left swipe is logged. If it is
        // smaller, for example (0, 1), a right swipe is logged. Equal values log nothing.
        if (((Number) pair.a).intValue() > ((Number) pair.b).intValue()) {
            AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "first_page_swipe_left");
        } else if (((Number) pair.a).intValue() < ((Number) pair.b).intValue()) {
            AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "first_page_swipe_right");
        }
        return g7.p_2.a;
    }
}
