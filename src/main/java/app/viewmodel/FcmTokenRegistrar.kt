/*
 * Registers this device's Firebase messaging token, prefixed with "FCM:", under the activation's
 * id through the holder's tokenRepository, together with the device's SDK level.
 */
package app.viewmodel

import android.os.Build
import app.data4.DeviceActivation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import com.google.firebase.messaging.FirebaseMessaging

class FcmTokenRegistrar(
    private val owner: DatabaseHolder,
    private val deviceInfo: DeviceActivation
) {
    // Failures are ignored; registration is retried on the next start
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any exception, including a failed token fetch, is swallowed here.
        runCatching {
            owner.tokenRepository.registerToken(deviceInfo.id, "FCM:" + FirebaseMessaging.getInstance().token.await(), 184, "4.1.9", Build.VERSION.SDK_INT)
        }
    }
}
