package app.ui

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import kotlinx.coroutines.CoroutineScope

// Logs the login lookup screen once when the effect starts
class LoginFindPageTracker : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsHolder.getAnalytics().logEvent("login_find_page", bundleOf())
    }
}
