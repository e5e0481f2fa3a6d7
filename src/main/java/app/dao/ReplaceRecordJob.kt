package app.dao

import app.data.entity.MissionEntity

class ReplaceRecordJob(
    private val database: UsageRepository,
    private val entity: MissionEntity
) {
    /**
     * The job holds a single entity, so running invoke twice calls replace twice.
     */
    suspend operator fun invoke() =
        database.databaseProvider.get().missionDao().replace(entity)
}
