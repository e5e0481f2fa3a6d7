package app.ui

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import kotlinx.coroutines.CoroutineScope

// Logs the first screen once when the effect starts
class FirstPageTracker : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsHolder.getAnalytics().logEvent("first_page", bundleOf())
    }
}
