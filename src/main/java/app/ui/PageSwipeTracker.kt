package app.ui

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder

class PageSwipeTracker : suspend (Pair<Int, Int>) -> Unit {
    override suspend fun invoke(pair: Pair<Int, Int>) {
        // If the first value is greater than the second, for example (2, 1), a left swipe is logged. If it is
        // smaller, for example (0, 1), a right swipe is logged. Equal values log nothing.
        if (pair.first > pair.second) {
            AnalyticsHolder.getAnalytics().logEvent("first_page_swipe_left", bundleOf())
        } else if (pair.first < pair.second) {
            AnalyticsHolder.getAnalytics().logEvent("first_page_swipe_right", bundleOf())
        }
    }
}
