package app.database.adapters

import app.data.entity.LockProfilesV2Entity

/** DAO of the lock_profiles_v2 table (IconDao implements it). */
interface IconRepository {
    suspend fun upsert(entity: LockProfilesV2Entity)

    suspend fun delete(entity: LockProfilesV2Entity)
}
