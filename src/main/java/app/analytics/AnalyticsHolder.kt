package app.analytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var analytics: FirebaseAnalytics? = null

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics {
        val value =
            analytics
                ?: synchronized(lock) {
                    analytics
                        ?: FirebaseAnalytics
                            .getInstance(
                                FirebaseApp
                                    .getInstance()
                                    .applicationContext,
                            ).also { local ->
                                analytics = local
                            }
                }
        return value
    }
}
