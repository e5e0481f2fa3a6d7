package app.notifications.blocking

import android.service.notification.StatusBarNotification
import app.lock.model.AlertType
import app.model.MutedNotification
import com.fenvarex.appdetox.qualitytimeforself.core.notifications.BlockNotificationService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Mutes a notification posted during a break whose profile stops notifications: it is cancelled,
 * counted on the running break and recorded as muted. The first commit holds this step as branch 11
 * of app.ui.compose.NotificationHandler, which is not in the build.
 */
class NotificationMuter(val service: BlockNotificationService) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val notification = value as StatusBarNotification
        // Cancelled first, so the notification is gone even if a later step fails.
        service.cancelNotification(notification.key)
        // A lock id of -1 means no running break; its count is then left alone.
        val lock = service.getSettings.dataStoreFlow.first().lock.takeIf { it.id != -1L }
        if (lock != null) {
            service.setLock(lock.copy(blockedNotifications = lock.blockedNotifications + 1))
        }
        val extras = notification.notification.extras
        // Missing extras are stored as empty strings.
        fun text(key: String) = extras.getCharSequence(key)?.toString() ?: ""
        service.insertMutedNotifications(
            MutedNotification(
                null, notification.postTime, null, notification.packageName, AlertType.APP_NOTIFICATION, false,
                text("android.title"), text("android.text"), text("android.subText"), null
            )
        )
    }
}
