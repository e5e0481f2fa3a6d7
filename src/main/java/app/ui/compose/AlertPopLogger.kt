package app.ui.compose

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import kotlinx.coroutines.CoroutineScope

class AlertPopLogger : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsHolder.getAnalytics().logEvent("alert_app_plus_pop", bundleOf())
    }
}
