package app.dao

import app.data.entity.LockProfilesV2Entity

class UpdateRecordJob(
    private val database: UsageRepository,
    private val entity: LockProfilesV2Entity
) {
    /**
     * The return type is inferred from upsert, so it changes if that call's return type does.
     */
    suspend operator fun invoke() =
        database.qualityTimeDatabase.get().iconDao()
            .upsert(entity)
}
