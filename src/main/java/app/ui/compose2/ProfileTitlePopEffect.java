/*
 * Suspend block that logs the analytics event sc_break_profile_title_pop with an empty bundle each
 * time it runs, then completes with Unit without suspending. Each invoke builds a fresh instance
 * through create and runs it. If AppHelpers.throwOnFailure rethrows a failure result, nothing is
 * logged.
 */
package app.ui.compose2;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileTitlePopEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public ProfileTitlePopEffect(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance is always built with arity 2, whatever value this one was constructed
        // with.
        return new ProfileTitlePopEffect(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileTitlePopEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        AnalyticsHolder.getAnalytics().logEvent("sc_break_profile_title_pop", BundleKt.bundleOf());
        return Unit.INSTANCE;
    }
}
