package app.viewmodel

import app.data.mapper.toEntity
import app.model.MutedNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Entities are mapped before the thread switch, then inserted as one batch on IO.
 */
internal suspend fun MutedNotificationsViewModel.sendNotifications(notifications: Array<MutedNotification>) {
    val repository = insertMutedNotifications.repository
    val entities = notifications.map { it.toEntity() }.toTypedArray()
    val dataSource = repository.dataSource
    withContext(Dispatchers.IO) {
        dataSource.insertAll(entities)
    }
}
