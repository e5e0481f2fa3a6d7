package app.ui.screens

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that logs one analytics event named mission_page. It has no suspension point, so
 * it finishes on its first run.
 */
class LogMissionPageEvent : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Renaming this string changes the event name that analytics records.
        AnalyticsHolder.getAnalytics().logEvent("mission_page", bundleOf())
    }
}
