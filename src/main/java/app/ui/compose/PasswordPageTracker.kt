package app.ui.compose

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that logs the account password page event once per run. It has no suspension point
 * and completes with Unit.
 */
class PasswordPageTracker : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Logging happens only if this call returns for the given result.
        // Records the page view event.
        AnalyticsHolder.getAnalytics().logEvent("setting_account_password_page", bundleOf())
    }
}
