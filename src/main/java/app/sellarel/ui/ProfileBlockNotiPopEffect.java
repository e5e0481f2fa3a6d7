/*
 * Coroutine body that records a "profile_blocknoti_pop" analytics event with an empty bundle and
 * finishes with Unit, never suspending. Each invoke runs a new instance made by create.
 */
package app.sellarel.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;

public final class ProfileBlockNotiPopEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Returns a new instance with arity 2; the scope argument is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ProfileBlockNotiPopEffect(2, continuation);
    }

    /**
     * obj must be a CoroutineScope or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileBlockNotiPopEffect effect = (ProfileBlockNotiPopEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Each run logs the event again, since nothing here guards against repeats.
        AnalyticsHolder.getAnalytics().logEvent("profile_blocknoti_pop", BundleKt.bundleOf());
        return kotlin.Unit.INSTANCE;
    }

    public ProfileBlockNotiPopEffect(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
