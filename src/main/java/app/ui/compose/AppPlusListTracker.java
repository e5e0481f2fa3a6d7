/*
 * A coroutine body that logs the tracking_app_plus_list analytics event with an empty bundle and
 * finishes without suspending.
 */
package app.ui.compose;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;
import kotlin.coroutines.Continuation;
import app.coroutines.AppHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class AppPlusListTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Every run gets a new instance with arity 2, and the incoming value is ignored.
        return new AppPlusListTracker(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to CoroutineScope but not otherwise used, and the body starts
        // with Unit as its initial result.
        return ((AppPlusListTracker) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so nothing is logged in that case.
        AppHelpers.throwOnFailure(result);
        // Records the page view event.
        AnalyticsHolder.getAnalytics().logEvent("tracking_app_plus_list", BundleKt.bundleOf());
        return Unit.INSTANCE;
    }

    public AppPlusListTracker(int arity, Continuation completion) {
        super(arity, completion);
    }
}
