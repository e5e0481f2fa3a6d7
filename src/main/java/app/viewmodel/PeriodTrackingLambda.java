/*
 * Suspend function that logs one analytics page event for a Period, with an empty bundle: ordinal
 * 0 logs "app_daily_page" and ordinal 1 logs "app_weekly_page". Any other ordinal throws
 * NoWhenBranchMatchedException. invoke always returns Unit.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;
import app.model.Period;

public final class PeriodTrackingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object period;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PeriodTrackingLambda periodTrackingLambda = (PeriodTrackingLambda) create((Period) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result is discarded because the body never suspends and only returns Unit.
        periodTrackingLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        // Depends on the declaration order of Period; reordering its constants changes which event
        // is logged.
        int ordinal = ((Period) this.period).ordinal();
        Unit unit = Unit.INSTANCE;
        if (ordinal != 0) {
            if (ordinal == 1) {
                AnalyticsHolder.getAnalytics().logEvent("app_weekly_page", BundleKt.bundleOf());
            } else {
                // Any ordinal of 2 or more lands here and throws.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            AnalyticsHolder.getAnalytics().logEvent("app_daily_page", BundleKt.bundleOf());
        }
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PeriodTrackingLambda periodTrackingLambda = new PeriodTrackingLambda(2, continuation);
        // Stores the input on the new instance that runs the body.
        periodTrackingLambda.period = obj;
        return periodTrackingLambda;
    }

    public PeriodTrackingLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
