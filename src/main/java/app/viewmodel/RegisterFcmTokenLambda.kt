/*
 * Registers the device's FCM token, prefixed with "FCM:", together with the access token, fixed
 * values and the SDK level. runCatching catches and ignores any failure, including one while
 * fetching the token.
 */
package app.viewmodel

import android.os.Build
import app.data4.DeviceActivation
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

internal suspend fun CredentialLoginViewModel.registerFcmToken(credentials: DeviceActivation) {
    runCatching {
        tokenStore.registerPushToken(
            credentials.accessToken,
            "FCM:" + FirebaseMessaging.getInstance().token.await(),
            184,
            "4.1.9",
            Build.VERSION.SDK_INT
        )
    }
}
