/*
 * Upserts every held LHUsageReportEntity through unlockCountDao in a single upsertAll call.
 */
package app.dao

import app.data.entity.LHUsageReportEntity

class InsertRecordArrayJob(
    private val database: UsageRepository,
    private vararg val entity: LHUsageReportEntity
) {
    /**
     * The explicit Unit return type compiles only while upsertAll returns Unit.
     */
    suspend operator fun invoke(): Unit =
        database.qualityTimeDatabase.get().unlockCountDao()
            .upsertAll(*entity)
}
