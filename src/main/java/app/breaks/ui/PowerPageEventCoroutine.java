/*
 * Logs one analytics event for the power page, choosing it by whether the user is new and which
 * sign-in provider was used. The two values are captured in the constructor, and create copies
 * them into each fresh instance. invoke builds that instance and runs invokeSuspend once, and
 * invokeSuspend returns Unit without ever suspending.
 */
package app.breaks.ui;

import kotlinx.coroutines.CoroutineScope;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;
import app.lock.model.AuthProvider;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PowerPageEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the event name's ending: "_new" when true, "_existing" when false.
     */
    public final boolean isNewUser;
    /**
     * Picks the event name's prefix; when it is null, or is a provider other than EMAIL, FACEBOOK
     * or GOOGLE, no event is logged.
     */
    public final AuthProvider authType;

    public PowerPageEventCoroutine(boolean isNewUser2, AuthProvider authType2, Continuation continuation) {
        // Arity 2 matches the Function2 shape of (scope, continuation).
        super(2, continuation);
        this.isNewUser = isNewUser2;
        this.authType = authType2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PowerPageEventCoroutine(this.isNewUser, this.authType, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope is cast only to fit create's signature; create ignores it and keeps just the
        // captured fields.
        PowerPageEventCoroutine coroutine = (PowerPageEventCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is dropped, so invoke returns Unit in every case.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons switch_data = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result goes through AppHelpers.throwOnFailure before any event is sent.
        AppHelpers.throwOnFailure(result);
        if (this.isNewUser) {
            AuthProvider auth = this.authType;
            if (auth == null) {
                return Unit.INSTANCE;
            }
            // Example: isNewUser true with GOOGLE logs "gle_permission_power_page_new". Each event
            // carries the empty Bundle that bundleOf() gives with no pairs.
            switch (auth) {
                case EMAIL:
                    AnalyticsHolder.getAnalytics().logEvent("email_permission_power_page_new", BundleKt.bundleOf());
                    return Unit.INSTANCE;
                case FACEBOOK:
                    AnalyticsHolder.getAnalytics().logEvent("fcb_permission_power_page_new", BundleKt.bundleOf());
                    return Unit.INSTANCE;
                case GOOGLE:
                    AnalyticsHolder.getAnalytics().logEvent("gle_permission_power_page_new", BundleKt.bundleOf());
                    return Unit.INSTANCE;
                default:
                    return Unit.INSTANCE;
            }
        } else {
            AuthProvider auth2 = this.authType;
            if (auth2 == null) {
                return Unit.INSTANCE;
            }
            // Mirrors the branch above with "_existing"; for example, EMAIL logs
            // "email_permission_power_page_existing".
            switch (auth2) {
                case EMAIL:
                    AnalyticsHolder.getAnalytics().logEvent("email_permission_power_page_existing", BundleKt.bundleOf());
                    return Unit.INSTANCE;
                case FACEBOOK:
                    AnalyticsHolder.getAnalytics().logEvent("fcb_permission_power_page_existing", BundleKt.bundleOf());
                    return Unit.INSTANCE;
                case GOOGLE:
                    AnalyticsHolder.getAnalytics().logEvent("gle_permission_power_page_existing", BundleKt.bundleOf());
                    return Unit.INSTANCE;
                default:
                    return Unit.INSTANCE;
            }
        }
    }
}
