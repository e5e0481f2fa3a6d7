/*
 * Suspend lambda that logs the analytics event tracking_page with an empty bundle each time it
 * runs; it holds no captured values.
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

public final class TrackingPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public TrackingPageCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Ignores value and always builds a new instance with arity 2, whatever arity this one was
        // given.
        return new TrackingPageCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke runs on a fresh instance from create, resumed with Unit.INSTANCE.
        return ((TrackingPageCoroutine)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body never suspends, so it finishes in this one call once the result has passed
        // AppHelpers.throwOnFailure.
        AppHelpers.throwOnFailure(result);
        AnalyticsHolder.getAnalytics().logEvent("tracking_page", BundleKt.bundleOf());
        return Unit.INSTANCE;
    }
}
