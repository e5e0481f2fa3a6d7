/*
 * Fetches this device's Firebase Cloud Messaging token and registers it, prefixed with "FCM:",
 * through the view model's device repository under the signed-up account's access token;
 * SignUpFlow launches it after a successful signup.
 */
package app.viewmodel

import android.os.Build
import app.data4.DeviceActivation
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class FcmTokenReporter(val repo: CredentialLoginViewModel, val account: DeviceActivation) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure, including the token lookup, is swallowed.
        runCatching {
            val deviceRepository = repo.deviceRepository
            val accessToken = account.accessToken
            val fcmToken = FirebaseMessaging.getInstance().token.await()
            deviceRepository.registerPushToken(accessToken, "FCM:$fcmToken", 184, "4.1.9", Build.VERSION.SDK_INT)
        }
    }
}
