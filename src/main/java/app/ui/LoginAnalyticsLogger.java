package app.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;
import app.data4.User;
import app.lock.model.AuthProvider;

public final class LoginAnalyticsLogger extends m7.i implements u7.e {
    public final User $loginResult;

    public LoginAnalyticsLogger(User user, k7.e continuation) {
        super(2, continuation);
        this.$loginResult = user;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        return new LoginAnalyticsLogger(this.$loginResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginAnalyticsLogger) create(obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        User user = this.$loginResult;
        // A null $loginResult is treated the same as a null account type.
        AuthProvider authProvider = user == null ? null : user.accountType;
        // A GOOGLE account logs gle_info and a FACEBOOK account logs fcb_info. No provider, or any
        // other provider, logs email_info, so a newly added AuthProvider also lands there.
        if (authProvider == null) {
            AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "email_info");
        } else if (authProvider == AuthProvider.GOOGLE) {
            AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "gle_info");
        } else if (authProvider != AuthProvider.FACEBOOK) {
            AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "email_info");
        } else {
            AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "fcb_info");
        }
        return g7.p_2.a;
    }
}
