/*
 * Copies a muted-notification database entity into a MutedNotification model and wraps it in a
 * MutedNotificationKey.
 */
package app.sync

import app.model.MutedNotification
import app.model.MutedNotificationKey
import app.data.entity.MutedNotificationsEntity

class DeviceInfoMappingRoutine(private val input: MutedNotificationsEntity) {

    /**
     * Plain function that builds new objects on each call and does no I/O.
     */
    fun invokeSuspend(): MutedNotificationKey {
        val notification = MutedNotification(
            input.id,
            input.timestamp,
            input.blockEnd,
            input.value,
            input.type,
            input.isRead,
            input.title,
            input.text,
            input.subText,
            null
        )
        return MutedNotificationKey(notification)
    }
}
