package app.ui.compose;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;
import app.continuation.Continuation;
import app.coroutines.AppHelpers;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.scope.CoroutineScope;
import app.suspending.SuspendLambda;
import app.util3.Unit;

/**
 * Suspend block that logs the IFTTT page event once per run. It never suspends and completes with
 * Unit.
 */
public final class IftttPageTracker extends SuspendLambda implements Function2 {
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored, and each run gets a fresh instance with arity 2.
        return new IftttPageTracker(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((IftttPageTracker) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The event is logged only if this call returns for the given result.
        AppHelpers.throwOnFailure(result);
        // Records the page view event.
        AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "IFTTT_page");
        return Unit.INSTANCE;
    }

    public IftttPageTracker(int arity, Continuation completion) {
        super(arity, completion);
    }
}
