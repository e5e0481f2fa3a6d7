package app.data5

import app.network.calls.updateDeviceInfo
import app.sync.DatabaseProvider

/** Tells the app's server this device's push (FCM) registration, app version and Android version. */
class MessagingSourceI(val provider: DatabaseProvider) {
    suspend fun registerPushToken(accessToken: String, fcmToken: String, versionCode: Int, versionName: String, sdkInt: Int): Result<*> =
        // updateDeviceInfo hands its arguments to the request in order (its third and last parameters' names are swapped).
        provider.handleResult(
            provider.qualityTimeApiClient.updateDeviceInfo(accessToken, fcmToken, versionCode, versionName, sdkInt), accessToken)

    /** updateDeviceInfo's name for [registerPushToken]. */
    suspend fun execute(accessToken: String, fcmToken: String, versionCode: Int, versionName: String, sdkInt: Int): Result<*> =
        registerPushToken(accessToken, fcmToken, versionCode, versionName, sdkInt)
}
