package app.ui.compose

import androidx.compose.runtime.MutableLongState
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder

/**
 * Suspend block run with an int. It logs the swipe event and then passes that int to the
 * unlock-time state.
 */
class UnlockTimeSwipeTracker(val unlockTimeState: MutableLongState) : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        // The event is logged before the state call, so it is recorded even if that call throws.
        val i = value
        AnalyticsHolder.getAnalytics().logEvent("alert_device_unlock_time_swipe", bundleOf())
        this.unlockTimeState.longValue = i.toLong()
    }
}
