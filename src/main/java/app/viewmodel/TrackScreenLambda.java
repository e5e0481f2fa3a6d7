package app.viewmodel;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;

/**
 * Logs one analytics page event for each screen value it receives.
 */
public final class TrackScreenLambda extends m7.i implements u7.e {
	public Object screen;

	public TrackScreenLambda(int arity, k7.e continuation) {
		super(arity, continuation);
	}

	@Override
	public final k7.e create(Object obj, k7.e continuation) {
		TrackScreenLambda trackScreenLambda = new TrackScreenLambda(2, continuation);
		trackScreenLambda.screen = obj;
		return trackScreenLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Always returns unit, whatever invokeSuspend produced.
		TrackScreenLambda trackScreenLambda = (TrackScreenLambda) create((MemoryStore) obj, (k7.e) obj2);
		g7.p_2 unit = g7.p_2.a;
		trackScreenLambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
		v0.d_2.q(obj);
		// Cases follow MemoryStore ordinals 0 to 5: daily then weekly, each as usage, frequency,
		// unlock. A new constant without a case here throws.
		switch (((MemoryStore) this.screen).ordinal()) {
			case 0:
				AnalyticsHolder.getAnalytics().a(BundleKt.a(), "daily_usage_page");
				break;
			case 1:
				AnalyticsHolder.getAnalytics().a(BundleKt.a(), "daily_frequency_page");
				break;
			case 2:
				AnalyticsHolder.getAnalytics().a(BundleKt.a(), "daily_unlock_page");
				break;
			case 3:
				AnalyticsHolder.getAnalytics().a(BundleKt.a(), "weekly_usage_page");
				break;
			case 4:
				AnalyticsHolder.getAnalytics().a(BundleKt.a(), "weekly_frequency_page");
				break;
			case 5:
				AnalyticsHolder.getAnalytics().a(BundleKt.a(), "weekly_unlock_page");
				break;
			default:
				throw new I7.x_2(0);
		}
		return g7.p_2.a;
	}
}
