/*
 * Logs one analytics event, with an empty Bundle, that names how the captured user signed in.
 * create ignores its argument and reuses the captured user, and invoke runs the body once on that
 * new copy. Exactly one of the three event names is logged per run.
 */
package app.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;
import app.data4.User;
import app.lock.model.AuthProvider;

public final class LoginAnalyticsLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final User $loginResult;

    public LoginAnalyticsLogger(User user, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$loginResult = user;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoginAnalyticsLogger(this.$loginResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginAnalyticsLogger) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        User user = this.$loginResult;
        // A null user and a user whose account type is null both end up in the email_info branch.
        AuthProvider authProvider = user == null ? null : user.getAccountType();
        if (authProvider == null) {
            AnalyticsHolder.getAnalytics().logEvent("email_info", BundleKt.bundleOf());
        } else if (authProvider == AuthProvider.GOOGLE) {
            AnalyticsHolder.getAnalytics().logEvent("gle_info", BundleKt.bundleOf());
        } else if (authProvider != AuthProvider.FACEBOOK) {
            AnalyticsHolder.getAnalytics().logEvent("email_info", BundleKt.bundleOf());
        } else {
            AnalyticsHolder.getAnalytics().logEvent("fcb_info", BundleKt.bundleOf());
        }
        return kotlin.Unit.INSTANCE;
    }
}
