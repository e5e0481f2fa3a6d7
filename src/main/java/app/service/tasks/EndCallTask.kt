/*
 * Makes one attempt to end the current phone call and reports whether it worked. The route depends
 * on the platform version. From API 28 it calls TelecomManager.endCall, but only when
 * ANSWER_PHONE_CALLS is granted. On earlier versions it reaches the telephony object by reflection
 * and invokes endCall on it. Any failure leaves the result false, while coroutine cancellation is
 * rethrown.
 */
package app.service.tasks

import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.telephony.TelephonyPlaceholder
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class EndCallTask(
    private val service: QTService,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val source = service.endCall.repository.dataSource
        var ended = false
        if (Build.VERSION.SDK_INT >= 28) {
            // Without the permission nothing is tried and the method returns false.
            if (ContextCompat.checkSelfPermission(source.context, "android.permission.ANSWER_PHONE_CALLS") ==
                PackageManager.PERMISSION_GRANTED
            ) {
                ended = source.telecomManager.get().endCall()
            }
        } else {
            // Before API 28 the call is ended through the hidden ITelephony interface
            val manager: TelephonyManager = source.telephonyManager.get()
            val telephony: Any = try {
                val declaredMethod = Class.forName(manager.javaClass.name).getDeclaredMethod("getITelephony")
                declaredMethod.isAccessible = true
                declaredMethod.invoke(manager)!!
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // With the placeholder, the second reflective step looks up endCall on the
                // placeholder's class instead of failing outright here.
                TelephonyPlaceholder()
            }
            try {
                val declaredMethod = Class.forName(telephony.javaClass.name).getDeclaredMethod("endCall")
                declaredMethod.isAccessible = true
                // A null or non-Boolean result throws on this cast and is swallowed below, so
                // ended stays false.
                ended = declaredMethod.invoke(telephony) as Boolean
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // endCall is not available; the call stays active
            }
        }
        return ended
    }
}
