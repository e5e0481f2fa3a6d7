package app.data5

import app.dao.UsageSummaryLoader
import app.data.entity.QTUsageAlertCounterEntity
import app.model.UsageAlertCounter
import app.source.DataSourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SellaRelWriteDao(val owner: DataSourceProvider) : BaseDataSource() {
    suspend fun updateSellaRel(latest: UsageAlertCounter): Any? {
        // Order id, package, day, elapsed, elapsed IFTTT, last checked, remind must match
        // QTUsageAlertCounterEntity's constructor; same-typed swaps compile silently.
        val entity = QTUsageAlertCounterEntity(latest.id, latest.pkgName, latest.currentDate, latest.elapsedTime,
            latest.elapsedIftttTime, latest.lastCheckedGmt, latest.needRemind)
        val repository = owner.source
        return withContext(Dispatchers.IO) { UsageSummaryLoader(repository, entity).load() }
    }
}
