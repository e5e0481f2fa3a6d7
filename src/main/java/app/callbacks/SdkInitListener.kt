package app.callbacks

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import kotlinx.coroutines.channels.ProducerScope

/** Tells initAppLovin's flow that the AppLovin SDK has finished its start-up (kind 14, the one the code passes). */
class SdkInitListener(private val scope: ProducerScope<Unit>, private val kind: Int) :
    AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        scope.trySend(Unit)
    }
}
