package app.ui.compose

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Logs one tracking_page event per launch. The body has no suspension point, so it finishes in a
 * single step.
 */
class TrackingPageCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsHolder.getAnalytics().logEvent("tracking_page", bundleOf())
    }
}
