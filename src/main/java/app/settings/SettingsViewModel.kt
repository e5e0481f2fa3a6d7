package app.settings

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsHolder

/** The settings screen's permission rows: logs the user's answer to the phone permissions asked for lock screen mode. */
class SettingsViewModel : ViewModel() {
    fun onPhonePermissionsResult(allGranted: Boolean) {
        AnalyticsHolder.getAnalytics().logEvent(if (allGranted) "lock_call_pop_y" else "lock_call_pop_n", bundleOf())
    }
}
