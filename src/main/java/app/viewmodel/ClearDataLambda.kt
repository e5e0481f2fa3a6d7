/*
 * Calls clearAll on the data source on IO, then resumes in the caller's context.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MutedNotificationsViewModel.clearData() {
    val dataSource = clearMutedNotifications.repository.dataSource
    withContext(Dispatchers.IO) {
        dataSource.clearAll()
    }
}
