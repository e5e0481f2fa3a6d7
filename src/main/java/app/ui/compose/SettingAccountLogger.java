/*
 * Coroutine body that logs the "setting_account_page" analytics event with an empty bundle. invoke
 * creates a new instance through create and runs invokeSuspend directly; the body never suspends,
 * so the event is recorded before invoke returns.
 */
package app.ui.compose;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;

public final class SettingAccountLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public SettingAccountLogger(int i, kotlin.coroutines.Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // The receiver object is ignored; each call yields a fresh instance with arity 2, whatever
        // value the constructor was first given.
        return new SettingAccountLogger(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingAccountLogger logger = (SettingAccountLogger) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AnalyticsHolder.getAnalytics().logEvent("setting_account_page", BundleKt.bundleOf());
        return kotlin.Unit.INSTANCE;
    }
}
