package app.dao

import app.data.entity.QTUnlocksCountEntity

class DeleteRecordArrayJob(
    private val database: UsageRepository,
    private vararg val entity: QTUnlocksCountEntity
) {
    /**
     * With no entities passed, update is still called with an empty array.
     */
    suspend operator fun invoke() =
        database.qualityTimeDatabase.get().activityDao()
            .update(*entity)
}
