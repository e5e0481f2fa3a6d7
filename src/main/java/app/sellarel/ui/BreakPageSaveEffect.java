/*
 * Coroutine body that logs one of two analytics events, chosen by whether a page value was
 * captured, then completes with Unit without suspending. The page is fixed at construction and
 * copied into each instance that create makes.
 */
package app.sellarel.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.model.SellaRel;

public final class BreakPageSaveEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * May be null; null selects the new-save event.
     */
    public final SellaRel page;

    public BreakPageSaveEffect(SellaRel sellaRel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.page = sellaRel;
    }

    /**
     * Carries the same page into the new instance; the scope argument is dropped.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BreakPageSaveEffect(this.page, continuation);
    }

    /**
     * obj must be a CoroutineScope or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        BreakPageSaveEffect effect = (BreakPageSaveEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A null page logs "break_new_save"; any non-null page logs "break_set_page", in both
        // cases with an empty bundle.
        if (this.page == null) {
            AnalyticsHolder.getAnalytics().logEvent("break_new_save", BundleKt.bundleOf());
        } else {
            AnalyticsHolder.getAnalytics().logEvent("break_set_page", BundleKt.bundleOf());
        }
        return kotlin.Unit.INSTANCE;
    }
}
