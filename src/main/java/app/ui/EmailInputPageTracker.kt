package app.ui

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import kotlinx.coroutines.CoroutineScope

// Logs the email input screen once when the effect starts
class EmailInputPageTracker : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsHolder.getAnalytics().logEvent("email_input_page", bundleOf())
    }
}
