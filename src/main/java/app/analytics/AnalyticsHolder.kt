/*
 * Lazily creates a single FirebaseAnalytics for the default FirebaseApp's application context. It
 * hands that instance to Kotlin callers through the analytics property and to Java callers through
 * the static getAnalytics. Both paths share the volatile cached instance and the lock.
 */
package app.analytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    @JvmField
    val lock = Any()

    @Volatile
    private var instance: FirebaseAnalytics? = null

    /** The app's FirebaseAnalytics, made on first use. */
    val analytics: FirebaseAnalytics
        @JvmName("analyticsInstance") get() = getAnalytics()

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics {
        // The unlocked read is cheap once the instance is set. The second read inside the lock
        // stops two threads that both saw null from each creating an instance.
        val value =
            instance
                ?: synchronized(lock) {
                    instance
                        ?: FirebaseAnalytics
                            .getInstance(
                                FirebaseApp
                                    .getInstance()
                                    .applicationContext,
                            ).also { local ->
                                instance = local
                            }
                }
        return value
    }
}
