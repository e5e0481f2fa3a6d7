/*
 * Fetches the messaging token, then passes the stored access token, that token as text, two fixed
 * values and the device SDK level to the receiver's updateDeviceInfo. The whole chain runs inside
 * runCatching, so a failure at any step skips the rest.
 */
package app.boot

import android.os.Build
import app.messaging.MessagingSource
import app.model.Settings2
import app.tasks.await
import com.fenvarex.appdetox.qualitytimeforself.core.android.DeviceBootReceiver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

// Hands the messaging token together with version and SDK level to the receiver's updateDeviceInfo.
// Failures are swallowed, except cancellation.
internal class DeviceRegistrationContinuation(
    private val receiver: DeviceBootReceiver,
    private val settings: Settings2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            val updateDeviceInfo = receiver.updateDeviceInfo
            val deviceId: String = settings.accessToken
            val task = MessagingSource.getInstance().getToken()
            val token = task.await()
            // String concatenation turns a null token into the text "null" instead of failing.
            val tokenText = "" + token
            val sdkInt: Int = Build.VERSION.SDK_INT
            updateDeviceInfo.execute(deviceId, tokenText, 184, "4.1.9", sdkInt)
        }

        val failure = result.exceptionOrNull()
        // Rethrowing cancellation lets the calling coroutine stop normally, while every other
        // failure is dropped without a trace.
        if (failure != null && failure is CancellationException) {
            throw failure
        }
    }
}
