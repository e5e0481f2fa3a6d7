/*
 * Flow collector that logs the analytics event alert_app_usage_time_swipe with an empty bundle for
 * each collected value, then returns Unit. The value is first cast to Number and its int
 * discarded, so a non-Number value throws ClassCastException before logging.
 */
package app.ui.compose;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwipeAnalyticsAction implements FlowCollector {
    public static final SwipeAnalyticsAction instance = new SwipeAnalyticsAction();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ((Number)value).intValue();
        AnalyticsHolder.getAnalytics().logEvent("alert_app_usage_time_swipe", BundleKt.bundleOf());
        return Unit.INSTANCE;
    }
}
