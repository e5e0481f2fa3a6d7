/*
 * Logs analytics events for values collected from a flow, naming each event after the period
 * (daily or weekly) and the metric. Kind 0 accepts Boolean values and logs the plain swipe events,
 * while other kinds accept numbers and log graph-swipe events. The value itself never affects
 * which event is chosen, and every bundle is empty.
 */
package app.usage.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.lock.model.Category;
import app.model.Period;

public final class SwipeTracker implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * 0 expects Boolean values and the plain swipe event names; any other value expects numbers
     * and the graph-swipe names.
     */
    public final int kind;
    public final Period period;
    public final Category metric;

    public SwipeTracker(Period period, Category metric, int i) {
        this.kind = i;
        this.period = period;
        this.metric = metric;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).getClass();
                int periodOrdinal = this.period.ordinal();
                Category category = this.metric;
                // Period ordinal 0 produces daily_ names and ordinal 1 produces weekly_ names. Any
                // other ordinal throws NoWhenBranchMatchedException.
                if (periodOrdinal == 0) {
                    int metricOrdinal = category.ordinal();
                    if (metricOrdinal != 0) {
                        if (metricOrdinal != 1) {
                            // In this kind, metric ordinal 2 passes through without logging, so
                            // only ordinals 0 and 1 produce an event; for example, weekly with
                            // ordinal 1 logs weekly_frequency_swipe. Ordinals above 2 throw.
                            if (metricOrdinal != 2) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                        } else {
                            AnalyticsHolder.getAnalytics().logEvent("daily_frequency_swipe", BundleKt.bundleOf());
                        }
                    } else {
                        AnalyticsHolder.getAnalytics().logEvent("daily_usage_swipe", BundleKt.bundleOf());
                    }
                } else {
                    if (periodOrdinal != 1) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    int metricOrdinal2 = category.ordinal();
                    if (metricOrdinal2 != 0) {
                        if (metricOrdinal2 != 1) {
                            if (metricOrdinal2 != 2) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                        } else {
                            AnalyticsHolder.getAnalytics().logEvent("weekly_frequency_swipe", BundleKt.bundleOf());
                        }
                    } else {
                        AnalyticsHolder.getAnalytics().logEvent("weekly_usage_swipe", BundleKt.bundleOf());
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                ((Number) obj).intValue();
                int periodOrdinal2 = this.period.ordinal();
                Category category2 = this.metric;
                // Unlike kind 0, metric ordinal 2 has its own event here, so all three metrics
                // log; for example, daily with ordinal 2 logs daily_unlock_graph_swipe.
                if (periodOrdinal2 == 0) {
                    int metricOrdinal3 = category2.ordinal();
                    if (metricOrdinal3 != 0) {
                        if (metricOrdinal3 != 1) {
                            if (metricOrdinal3 != 2) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            AnalyticsHolder.getAnalytics().logEvent("daily_unlock_graph_swipe", BundleKt.bundleOf());
                        } else {
                            AnalyticsHolder.getAnalytics().logEvent("daily_frequency_graph_swipe", BundleKt.bundleOf());
                        }
                    } else {
                        AnalyticsHolder.getAnalytics().logEvent("daily_usage_graph_swipe", BundleKt.bundleOf());
                    }
                } else {
                    if (periodOrdinal2 != 1) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    int metricOrdinal4 = category2.ordinal();
                    if (metricOrdinal4 != 0) {
                        if (metricOrdinal4 != 1) {
                            if (metricOrdinal4 != 2) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            AnalyticsHolder.getAnalytics().logEvent("weekly_unlock_graph_swipe", BundleKt.bundleOf());
                        } else {
                            AnalyticsHolder.getAnalytics().logEvent("weekly_frequency_graph_swipe", BundleKt.bundleOf());
                        }
                    } else {
                        AnalyticsHolder.getAnalytics().logEvent("weekly_usage_graph_swipe", BundleKt.bundleOf());
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
