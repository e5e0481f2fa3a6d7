/*
 * Coroutine body that records a profile_icon_list analytics event with an empty bundle. It
 * finishes in one step without suspending, and create builds a fresh instance for each launch.
 */
package app.sellarel.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProfileIconLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public ProfileIconLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, and 2 is the arity passed to SuspendLambda.
        return new ProfileIconLogger(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ProfileIconLogger profileIconLogger = (ProfileIconLogger) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs directly with Unit and its return value is dropped, so invoke always
        // returns Unit.
        profileIconLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        AnalyticsHolder.getAnalytics().logEvent("profile_icon_list", BundleKt.bundleOf());
        return Unit.INSTANCE;
    }
}
