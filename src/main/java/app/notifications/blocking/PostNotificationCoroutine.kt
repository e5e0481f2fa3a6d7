/*
 * Emits a single StatusBarNotification into the service's commandChannel while holding the
 * eventScope mutex. withLock releases the mutex even if emit throws.
 */
package app.notifications.blocking

import android.service.notification.StatusBarNotification
import com.fenvarex.appdetox.qualitytimeforself.core.notifications.BlockNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class PostNotificationCoroutine(
    val service: BlockNotificationService,
    val notification: StatusBarNotification,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Posted notifications are handed on one at a time.
        service.eventScope.withLock {
            // If emit suspends, the mutex stays held, and other runs wait until this emit returns.
            service.commandChannel.emit(notification)
        }
    }
}
