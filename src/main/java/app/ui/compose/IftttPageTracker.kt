package app.ui.compose

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that logs the IFTTT page event once per run. It never suspends and completes with
 * Unit.
 */
class IftttPageTracker : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The event is logged only if this call returns for the given result.
        // Records the page view event.
        AnalyticsHolder.getAnalytics().logEvent("IFTTT_page", bundleOf())
    }
}
