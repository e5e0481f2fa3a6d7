/*
 * Waits until the activity is started and then clears all Remote Config values. It sets an empty
 * default for the test group key, fetches and activates fresh values, and records the resulting
 * test group as an analytics user property.
 */
package app.core

import androidx.lifecycle.withStarted
import app.analytics.AnalyticsHandler
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenvarex.appdetox.qualitytime.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

// Resets Remote Config, fetches it again and reports the test group as a user property
class RemoteConfigSetup(private val activity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the lifecycle is at least STARTED; the empty block only marks that point.
        activity.lifecycle.withStarted { }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.ensureInitialized().await()
        val testGroupKey = "test_group"
        // reset also clears defaults, so the default is set after it.
        remoteConfig.reset().await()
        remoteConfig.setDefaultsAsync(mapOf(testGroupKey to "")).await()
        remoteConfig.fetchAndActivate().await()

        val firebaseAnalytics = AnalyticsHandler.analytics
        val testGroup = remoteConfig.getString(testGroupKey)
        // An empty test group, including the default, is sent as null.
        firebaseAnalytics.setUserProperty("testGroup", if (testGroup.length > 0) testGroup else null)
    }
}
