/*
 * Flow collector that turns each emitted page number into an analytics event with an empty bundle:
 * 0 logs today_page, 1 logs past1_page and 7 logs past7_page.
 */
package app.dashboard;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PageViewLogger implements FlowCollector {
  public static final PageViewLogger INSTANCE;
  
  static {
    PageViewLogger pageViewLogger = new PageViewLogger();
    INSTANCE = pageViewLogger;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    // Values must be Numbers. Any other number, such as 3, logs nothing, and emit returns Unit
    // without suspending.
    int i = ((Number) value).intValue();
    switch (i) {
      case 0:
        AnalyticsHolder.getAnalytics().logEvent("today_page", BundleKt.bundleOf());
        break;
      case 1:
        AnalyticsHolder.getAnalytics().logEvent("past1_page", BundleKt.bundleOf());
        break;
      case 7:
        AnalyticsHolder.getAnalytics().logEvent("past7_page", BundleKt.bundleOf());
        break;
    }
    return Unit.INSTANCE;
  }
}
