package app.dao

import app.data.entity.QTUnlocksCountEntity

class DeleteRecordArrayJob(
    private val database: UsageRepository,
    private vararg val entity: QTUnlocksCountEntity
) {
    /**
     * With no entities passed, delete is still called with an empty array.
     */
    suspend operator fun invoke() =
        database.databaseProvider.get().qtUnlocksCountDao()
            .delete(*entity)
}
