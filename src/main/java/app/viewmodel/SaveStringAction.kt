package app.viewmodel

import app.db.UsageDao
import app.datastore.actions.RemoveExcludedAppUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveStringAction(
    private val label: AppUsageViewModel,
    private val text: String
) {

    suspend operator fun invoke() {
        val usageDao = label.appInfoRepository.usageRepository.dataSource as UsageDao
        // Runs the DAO update on Dispatchers.IO. The cast fails if dataSource is not a UsageDao.
        withContext(Dispatchers.IO, RemoveExcludedAppUpdate(usageDao, text))
    }
}
