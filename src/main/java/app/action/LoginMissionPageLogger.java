/*
 * Coroutine body that logs the analytics event "Login_mission_page" with an empty bundle each time
 * it runs. It then completes without suspending.
 */
package app.action;

import app.analytics.AnalyticsHolder;

import androidx.core.os.BundleKt;

public final class LoginMissionPageLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each launch gets a fresh instance bound to the new continuation. The instance holds no
        // other state, so nothing is carried over.
        return new LoginMissionPageLogger(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginMissionPageLogger) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the event is logged.
        kotlin.ResultKt.throwOnFailure(obj);
        AnalyticsHolder.getAnalytics().logEvent("Login_mission_page", BundleKt.bundleOf());
        return kotlin.Unit.INSTANCE;
    }

    public LoginMissionPageLogger(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
