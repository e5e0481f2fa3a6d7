/*
 * Deletes the held LockEntity through usageReportDao2, calling qualityTimeDatabase.get() each time
 * invoke runs.
 */
package app.dao

import app.data.entity.LockEntity

class DeleteRecordJob(
    private val database: UsageRepository,
    private val entity: LockEntity
) {
    suspend operator fun invoke() =
        database.qualityTimeDatabase.get().usageReportDao2()
            .delete(entity)
}
