package app.ui.compose

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The settings home's page tracker (kind 2): logs "setting_page" once the screen is shown. */
class Counters(private val kind: Int, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) AnalyticsHolder.getAnalytics().logEvent("setting_page", bundleOf())
    }
}
