package app.data5

import app.data.entity.QTUnlocksCountEntity
import app.database.adapters.boolOrNull
import app.database.adapters.longOrNull
import app.database.adapters.read
import app.database.adapters.rows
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

    /** The counters this source reads; UnlockSyncJob reaches them as its dao. */
    val dao: SellaRelWriteDao get() = this

    /** Today's screen_unlock_count row (keyed by the day's start in ms), or null. */
    suspend fun queryCounter(date: Long): QTUnlocksCountEntity? = withContext(Dispatchers.IO) {
        (owner.source.qualityTimeDatabase.get().activityDao() as app.database.adapters.ActivityDao).database.read("SELECT * FROM screen_unlock_count WHERE date = ?", date) {
            it.rows { c -> QTUnlocksCountEntity(c.longOrNull("date"), c.longOrNull("unlock_count"), c.boolOrNull("is_sent"), c.boolOrNull("need_remind")) }
        }.firstOrNull()
    }

    /** The usage_time_counters row of one app and day (LocalDate text), or null. */
    suspend fun queryUsageAlerts(packageName: String, date: String): QTUsageAlertCounterEntity? =
        withContext(Dispatchers.IO) { owner.source.qualityTimeDatabase.get().rankDao().getUsageCounterByPkgName(packageName, date) }

    /** The same row as the app's model. */
    suspend fun findForDay(packageName: String, date: String): UsageAlertCounter? = queryUsageAlerts(packageName, date)?.let {
        UsageAlertCounter(it.id, it.pkgName, it.currentDate, it.elapsedTime, it.elapsedIftttTime, it.lastCheckedGmt, it.needRemind)
    }
}
