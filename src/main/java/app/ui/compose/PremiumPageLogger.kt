package app.ui.compose

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import kotlinx.coroutines.CoroutineScope

// 使用协程的拟合Lambda
class PremiumPageLogger : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed result is rethrown before the event is logged.
        AnalyticsHolder.getAnalytics().logEvent("setting_premium_page", bundleOf())
    }
}
