/*
 * Initializes the AppLovin SDK with the "max" mediation provider and reports readiness through a
 * producer scope. If the SDK is already initialized, one Unit is sent at once; otherwise
 * SdkInitListener receives the scope. Any thrown error closes the scope with it.
 */
package app.ui.compose2

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.action.DefaultValueProvider
import app.callbacks.SdkInitListener

suspend fun initAppLovin(context: Context, scope: ProducerScope<Unit>) {
    try {
        val initConfigurationBuilder =
            AppLovinSdkInitializationConfiguration.builder(
                "YOUR_APPLOVIN_SDK_KEY",
                context.applicationContext
            )
        initConfigurationBuilder.setMediationProvider("max")
        val initConfig = initConfigurationBuilder.build()
        val appLovinSdk = AppLovinSdk.getInstance(context.applicationContext)
        if (appLovinSdk.isInitialized) {
            scope.trySend(Unit)
        } else appLovinSdk.initialize(initConfig, SdkInitListener(scope, 14))
    } catch (e: Throwable) {
        scope.close(e)
    }
    // Suspends until the scope is closed or cancelled, then runs the close handler.
    scope.awaitClose { DefaultValueProvider(18)() }
}
