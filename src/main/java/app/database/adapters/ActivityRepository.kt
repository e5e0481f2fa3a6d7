package app.database.adapters

import app.data.entity.QTUnlocksCountEntity

/** DAO of the screen_unlock_count table (ActivityDao implements it). */
interface ActivityRepository {
    /** Unsent days, oldest first, at most 500. */
    suspend fun getUnsentUnlocks(): List<QTUnlocksCountEntity>

    /** All unsent days, oldest first. */
    suspend fun getUnsentUnlocksOrderByDate(): List<QTUnlocksCountEntity>

    suspend fun update(vararg entities: QTUnlocksCountEntity)

    suspend fun upsert(entity: QTUnlocksCountEntity)
}
