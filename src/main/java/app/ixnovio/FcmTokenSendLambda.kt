/*
 * Registers the push token through the worker's updateDeviceInfo service, giving the tag and token
 * each an "FCM:" prefix and sending them with a fixed version name, version code and the device
 * SDK level.
 */
package app.ixnovio

import C1.h_2
import S2.v0_2
import android.os.Build
import app.coroutines.AppHelpers
import com.fenvarex.appdetox.qualitytime.worker.ProcessFirebaseMessageWorker

class FcmTokenSendLambda(
    val tag: String,
    val worker: ProcessFirebaseMessageWorker
) {
    suspend operator fun invoke() {
        try {
            val key = "FCM:$tag"
            val apiService = worker.updateDeviceInfo
            val token = h_2.a(v0_2.f().d())
            val value = "FCM:$token"
            val sdkInt = Build.VERSION.SDK_INT
            val msg = "4.1.9"
            val versionCode = 184
            apiService.registerPushToken(key, value, versionCode, msg, sdkInt)
        } catch (exception: Throwable) {
            // Any Throwable from the steps above is handed here instead of propagating out of
            // invoke.
            AppHelpers.failure(exception)
        }
    }

}
