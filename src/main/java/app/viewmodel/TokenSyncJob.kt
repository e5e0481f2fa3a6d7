/*
 * Registers this device's Firebase Cloud Messaging token, prefixed "FCM:", with the activation's
 * access token and SDK level, and drops any failure.
 */
package app.viewmodel

import android.os.Build
import app.data4.DeviceActivation
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

internal suspend fun AccountViewModel.tokenSyncJob(activation: DeviceActivation) {
    runCatching {
        cloudSync.registerPushToken(
            activation.accessToken,
            "FCM:" + FirebaseMessaging.getInstance().token.await(),
            184, "4.1.9", Build.VERSION.SDK_INT
        )
    }
}
