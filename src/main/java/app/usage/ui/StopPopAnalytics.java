/*
 * invoke casts its first argument to CoroutineScope, builds a fresh instance through create and
 * runs invokeSuspend on it at once. The block never suspends and always returns Unit. The scope is
 * not stored. The analytics object is fetched from AnalyticsHolder.getAnalytics on each call.
 */
package app.usage.ui;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;

/**
 * Coroutine block that logs the app_track_stop_pop event once per invocation, using the bundle
 * from BundleKt.bundleOf().
 */
public final class StopPopAnalytics extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public StopPopAnalytics(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StopPopAnalytics(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A first argument that is not a CoroutineScope throws ClassCastException before anything
        // is logged.
        StopPopAnalytics analytics = (StopPopAnalytics) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        analytics.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so no event is logged for it.
        kotlin.ResultKt.throwOnFailure(result);
        // bundleOf with no pairs gives an empty Bundle, so the event carries no parameters.
        AnalyticsHolder.getAnalytics().logEvent("app_track_stop_pop", BundleKt.bundleOf());
        return kotlin.Unit.INSTANCE;
    }
}
