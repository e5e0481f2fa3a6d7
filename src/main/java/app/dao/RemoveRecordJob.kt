/*
 * Deletes the held MutedNotificationsEntity through appDao; invoke returns whatever delete
 * returns.
 */
package app.dao

import app.data.entity.MutedNotificationsEntity

class RemoveRecordJob(
    private val database: UsageRepository,
    private val entity: MutedNotificationsEntity
) {
    suspend operator fun invoke() =
        database.qualityTimeDatabase.get().appDao()
            .delete(entity)
}
