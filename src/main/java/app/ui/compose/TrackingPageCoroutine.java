package app.ui.compose;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import kotlin.coroutines.Continuation2;
import app.coroutines.AppHelpers;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.scopes.CoroutineScope;
import app.suspending.SuspendLambda;
import app.util3.Unit;

/**
 * Logs one tracking_page event per launch. The body has no suspension point, so it finishes in a
 * single step.
 */
public final class TrackingPageCoroutine extends SuspendLambda implements Function2 {
    public TrackingPageCoroutine(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // The incoming value is ignored. Each create returns a fresh coroutine with arity 2.
        return new TrackingPageCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TrackingPageCoroutine)create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(result);
        // The event is logged only after throwOnFailure returns normally.
        AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "tracking_page");
        return Unit.INSTANCE;
    }
}
