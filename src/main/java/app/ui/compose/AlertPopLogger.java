/*
 * Coroutine body that records one analytics event, "alert_app_plus_pop", with an empty parameter
 * bundle. invoke builds a fresh instance through create and runs invokeSuspend at once; the body
 * never suspends, so the event is logged before invoke returns.
 */
package app.ui.compose;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;

public final class AlertPopLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public AlertPopLogger(int i, kotlin.coroutines.Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new AlertPopLogger(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and never read; create ignores it and always builds a
        // new instance of arity 2.
        AlertPopLogger logger = (AlertPopLogger) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AnalyticsHolder.getAnalytics().logEvent("alert_app_plus_pop", BundleKt.bundleOf());
        return kotlin.Unit.INSTANCE;
    }
}
