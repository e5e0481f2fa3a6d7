package app.ui

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.data4.User
import app.lock.model.AuthProvider
import kotlinx.coroutines.CoroutineScope

class LoginAnalyticsLogger(val loginResult: User?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null loginResult is treated the same as a null account type.
        // A GOOGLE account logs gle_info and a FACEBOOK account logs fcb_info. No provider, or any
        // other provider, logs email_info, so a newly added AuthProvider also lands there.
        val user = this.loginResult
        val authProvider = user?.accountType
        if (authProvider == null) {
            AnalyticsHolder.getAnalytics().logEvent("email_info", bundleOf())
        } else if (authProvider == AuthProvider.GOOGLE) {
            AnalyticsHolder.getAnalytics().logEvent("gle_info", bundleOf())
        } else if (authProvider != AuthProvider.FACEBOOK) {
            AnalyticsHolder.getAnalytics().logEvent("email_info", bundleOf())
        } else {
            AnalyticsHolder.getAnalytics().logEvent("fcb_info", bundleOf())
        }
    }
}
