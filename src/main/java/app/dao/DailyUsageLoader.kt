/*
 * Passes the constructor's alert entity to the alert DAO's insertUsageReport, like
 * UsageRepository.insertUsageReport but without switching to Dispatchers.IO.
 */
package app.dao

import app.data.entity.QTUsageAlertEntity

class DailyUsageLoader(private val repository: UsageRepository, val request: QTUsageAlertEntity) {
    suspend fun load()=
        repository.qualityTimeDatabase
           .get()
           .alertDao()
           .insertUsageReport(request)
}
