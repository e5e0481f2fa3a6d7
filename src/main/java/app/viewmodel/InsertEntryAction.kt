/*
 * Copies a UsageAlert into a QTUsageAlertEntity and inserts it through HomeViewModel2's usage
 * repository on Dispatchers.IO.
 */
package app.viewmodel

import app.data.entity.QTUsageAlertEntity
import app.db.InsertUsageAlertBlock
import app.db.UsageDao
import app.model.UsageAlert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertEntryAction(
    private val label: HomeViewModel2,
    private val entry: UsageAlert
) {

    suspend operator fun invoke() {
        val usageRepository = label.alertRepository.usageRepository
        // Each field maps one to one.
        val usageData = QTUsageAlertEntity(
            id = entry.id, type = entry.type, value = entry.value, packageName = entry.packageName, enabled = entry.enabled, modifiedAt = entry.modifiedAt)
        // The cast throws if the repository's dataSource is not a UsageDao.
        val usageDao = usageRepository.dataSource as UsageDao
        withContext(Dispatchers.IO, InsertUsageAlertBlock(usageDao, usageData))
    }
}
