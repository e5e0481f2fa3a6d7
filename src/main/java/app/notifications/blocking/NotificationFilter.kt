/*
 * Wraps a downstream collector and forwards a StatusBarNotification only if it passes the check
 * chosen by mode. Mode 0 drops notifications whose package matches this application's package. Any
 * other mode drops notifications that carry the foreground-service flag.
 */
package app.notifications.blocking

import android.app.Notification
import android.service.notification.StatusBarNotification
import com.fenvarex.appdetox.qualitytimeforself.core.notifications.BlockNotificationService
import kotlinx.coroutines.flow.FlowCollector

class NotificationFilter(
    val downstream: FlowCollector<Any?>,
    val service: BlockNotificationService,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // In either mode, a value that is not a StatusBarNotification throws ClassCastException.
        if (mode == 0) {
            // Notifications of this app itself are passed over.
            val statusBarNotification = value as StatusBarNotification
            if (statusBarNotification.packageName
                != service.applicationContext.packageName
            ) {
                downstream.emit(value)
            }
        } else {
            // Foreground-service notifications are passed over.
            val notification = (value as StatusBarNotification).notification
            // Only that one bit is tested, so flags that include it together with other bits still
            // give a nonzero result and the value is dropped.
            if ((notification.flags
                and Notification.FLAG_FOREGROUND_SERVICE
            ) == 0
            ) {
                downstream.emit(value)
            }
        }
    }
}
