package app.viewmodel

import app.data5.insertAll
import app.model.MutedNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The notifications are copied before the thread switch, then stored as one batch on IO.
 */
suspend fun DashboardViewModel.sendNotifications(notifications: Array<MutedNotification>) {
    val repository = weeklyUsage
    val entities = notifications.copyOf()
    withContext(Dispatchers.IO) {
        repository.insertAll(entities)
    }
}
