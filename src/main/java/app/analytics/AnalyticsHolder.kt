package app.analytics

import app.util.AppContextHolder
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
                                (
                                    AppContextHolder
                                        .getInstance()
                                        .also {
                                            it.init()
                                        }
                                ).context,
                            ).also { local ->
                                analytics = local
                            }
                }
        return value
    }
}
