package app.database.adapters

import app.data.entity.MissionEntity

/** DAO of the MissionEntity table (UsageDao implements it). */
interface LimitDao {
    suspend fun upsert(entity: MissionEntity)
}
