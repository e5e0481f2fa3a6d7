package app.viewmodel

import app.data.entity.UsageAlertEntity
import app.data.local.AlertLocalDataSource
import app.model.UsageAlert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemUpdateJob(private val state: AppUsageViewModel, private val request: UsageAlert) {
    suspend operator fun invoke() {
        val store = state.alertRepository.store
        // Arguments are positional and must follow the entity constructor's field order.
        val entity = UsageAlertEntity(
            request.id,
            request.type,
            request.timeLimitMs,
            request.packageName,
            request.enabled,
            request.modifiedAt
        )
        // Throws ClassCastException if the store's local source is any other type.
        val localSource = store.localSource as AlertLocalDataSource
        // The DAO update runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            localSource.alertDao.update(entity)
        }
    }
}
