/*
 * Logs at most one analytics event from a pair of page numbers held in L$0. create stores the
 * incoming argument there, and invoke runs invokeSuspend on that fresh copy, returning Unit
 * whatever it yields.
 */
package app.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;

public final class PageSwipeTracker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;

    /**
     * Any arity is accepted here, but create always passes 2.
     */
    public PageSwipeTracker(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PageSwipeTracker pageSwipeTracker = new PageSwipeTracker(2, continuation);
        pageSwipeTracker.L$0 = obj;
        return pageSwipeTracker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PageSwipeTracker pageSwipeTracker = (PageSwipeTracker) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        pageSwipeTracker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        // The cast fails unless the argument given to create is a kotlin.Pair whose two parts are
        // Numbers.
        kotlin.Pair pair = (kotlin.Pair) this.L$0;
        // A first value above the second logs the left event, a first value below it logs the
        // right event, and equal values log nothing. For example, (2, 1) gives
        // first_page_swipe_left, (0, 1) gives first_page_swipe_right and (1, 1) logs nothing.
        if (((Number) pair.getFirst()).intValue() > ((Number) pair.getSecond()).intValue()) {
            AnalyticsHolder.getAnalytics().logEvent("first_page_swipe_left", BundleKt.bundleOf());
        } else if (((Number) pair.getFirst()).intValue() < ((Number) pair.getSecond()).intValue()) {
            AnalyticsHolder.getAnalytics().logEvent("first_page_swipe_right", BundleKt.bundleOf());
        }
        return kotlin.Unit.INSTANCE;
    }
}
