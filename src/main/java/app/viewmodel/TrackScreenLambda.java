/*
 * Suspend function that logs one analytics screen event for a UsageQuery. It picks the event name
 * from the query's ordinal and sends an empty parameter bundle. create builds a fresh instance
 * with arity 2 for each call, and invoke runs it at once, ignoring the body's result and returning
 * Unit.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;

public final class TrackScreenLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object screen;

	/**
	 * The arity is passed straight to SuspendLambda. create always passes 2, which matches the two
	 * parameters that invoke takes.
	 */
	public TrackScreenLambda(int arity, Continuation continuation) {
		super(arity, continuation);
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		TrackScreenLambda trackScreenLambda = new TrackScreenLambda(2, continuation);
		trackScreenLambda.screen = obj;
		return trackScreenLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// A first argument that is not a UsageQuery fails the cast. A null passes the cast, but
		// ordinal() then throws NullPointerException.
		TrackScreenLambda trackScreenLambda = (TrackScreenLambda) create((UsageQuery) obj, (Continuation) obj2);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		trackScreenLambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(obj);
		// Cases follow UsageQuery ordinals 0 to 5: daily then weekly, each as usage, frequency,
		// unlock. A new constant without a case here throws.
		switch (((UsageQuery) this.screen).ordinal()) {
			case 0:
				// bundleOf with no pairs gives an empty Bundle, so each event carries only its
				// name.
				AnalyticsHolder.getAnalytics().logEvent("daily_usage_page", BundleKt.bundleOf());
				break;
			case 1:
				AnalyticsHolder.getAnalytics().logEvent("daily_frequency_page", BundleKt.bundleOf());
				break;
			case 2:
				AnalyticsHolder.getAnalytics().logEvent("daily_unlock_page", BundleKt.bundleOf());
				break;
			case 3:
				AnalyticsHolder.getAnalytics().logEvent("weekly_usage_page", BundleKt.bundleOf());
				break;
			case 4:
				AnalyticsHolder.getAnalytics().logEvent("weekly_frequency_page", BundleKt.bundleOf());
				break;
			case 5:
				AnalyticsHolder.getAnalytics().logEvent("weekly_unlock_page", BundleKt.bundleOf());
				break;
			default:
				throw new kotlin.NoWhenBranchMatchedException();
		}
		// Returns Unit whichever branch ran, because the result of logEvent is not used.
		return kotlin.Unit.INSTANCE;
	}
}
