/*
 * Passes the constructor's alert counter entity to the rank DAO's upsert, running on the caller's
 * dispatcher rather than Dispatchers.IO.
 */
package app.dao

import app.data.entity.QTUsageAlertCounterEntity

class UsageSummaryLoader(private val repository: UsageRepository, val request: QTUsageAlertCounterEntity) {
    suspend fun load()=
        repository.qualityTimeDatabase
           .get()
           .rankDao()
           .upsert(request)
}
