package app.ui.compose

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that logs the app-plus list event once per run. It has no suspension point and
 * finishes with Unit.
 */
class AppPlusListTracker : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The event is logged only when this call returns normally.
        // Records the page view event.
        AnalyticsHolder.getAnalytics().logEvent("tracking_app_plus_list", bundleOf())
    }
}
