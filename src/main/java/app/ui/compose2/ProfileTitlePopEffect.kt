package app.ui.compose2

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Logs the fixed event name once per launch and does nothing else. It never suspends.
 */
class ProfileTitlePopEffect : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsHolder.getAnalytics().logEvent("sc_break_profile_title_pop", bundleOf())
    }
}
