/*
 * Stores unlock-count records and alert counters on the IO dispatcher. writeEntries converts each
 * UnlocksCountRecord to a QTUnlocksCountEntity and passes them together to DeleteRecordArrayJob,
 * while writeAlertCounter hands its counter to UsageSummaryLoader.
 */
package app.data5

import app.dao.UsageSummaryLoader
import app.data.entity.QTUsageAlertCounterEntity
import app.dao.DeleteRecordArrayJob
import app.dao.UsageRepository
import app.data.entity.QTUnlocksCountEntity
import app.model.UnlocksCountRecord
import app.source.DataSourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public final class UsageEntryWriter(public val holder: DataSourceProvider) : BaseDataSource() {

    public suspend fun writeEntries(vararg entries: UnlocksCountRecord): Any? {
        val records = entries
            .map { entry ->
                QTUnlocksCountEntity(entry.date, entry.unlocksCount, entry.sent, entry.needRemind)
            }
            .toTypedArray()
        val repository = holder.source as UsageRepository
        // The spread operator passes the array as varargs; a call with no entries still runs the
        // job, with an empty array.
        return withContext(Dispatchers.IO) { DeleteRecordArrayJob(repository, *records)() }
    }

    /** Stores one usage_time_counters row (UnlockSyncJob: today's counter flagged for a reminder). */
    public suspend fun writeAlertCounter(counter: QTUsageAlertCounterEntity): Any? =
        withContext(Dispatchers.IO) { UsageSummaryLoader(holder.source, counter).load() }
}
