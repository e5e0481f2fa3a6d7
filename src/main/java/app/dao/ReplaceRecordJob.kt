package app.dao

import app.data.entity.MissionEntity

class ReplaceRecordJob(
    private val database: UsageRepository,
    private val entity: MissionEntity
) {
    /**
     * The job holds a single entity, so running invoke twice writes it twice.
     */
    suspend operator fun invoke() =
        database.qualityTimeDatabase.get().limitDao().upsert(entity)
}
