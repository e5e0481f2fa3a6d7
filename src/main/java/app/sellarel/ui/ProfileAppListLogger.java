/*
 * Coroutine body that logs a "profile_app_list" analytics event with an empty bundle and completes
 * at once without suspending. invoke builds a fresh instance through create for the given
 * continuation and runs it. The scope argument is cast but never used otherwise.
 */
package app.sellarel.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileAppListLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object p1, Continuation p2) {
        // Passes arity 2 to match the two-argument invoke; no other state needs copying.
        return new ProfileAppListLogger(2, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object object = create((CoroutineScope) p1, (Continuation) p2);
        Unit unitINSTANCE = Unit.INSTANCE;
        ((ProfileAppListLogger) object).invokeSuspend(unitINSTANCE);
        return unitINSTANCE;
    }


    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value, so the event is not logged after one.
        AppHelpers.throwOnFailure(p1);
        AnalyticsHolder.getAnalytics().logEvent("profile_app_list", BundleKt.bundleOf());
        return Unit.INSTANCE;
    }

    /**
     * Callers supply the arity themselves; create always passes 2.
     */
    public ProfileAppListLogger(int v, Continuation continuation) {
        super(v, continuation);
    }
}
