package app.ui.compose;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import kotlin.coroutines.Continuation2;
import app.flow.FlowCollector;
import app.util3.Unit;

public final class SwipeAnalyticsAction implements FlowCollector {
    public static final SwipeAnalyticsAction instance = new SwipeAnalyticsAction();

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        ((Number)value).intValue();
        AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "alert_app_usage_time_swipe");
        return Unit.INSTANCE;
    }
}
