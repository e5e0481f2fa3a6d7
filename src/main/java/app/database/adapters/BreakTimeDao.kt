package app.database.adapters

import app.data.entity.BreakTimeEntity

/** DAO of the BreakTimeEntity table (BreakTimeUpsertDao implements it). */
interface BreakTimeDao {
    suspend fun insert(entity: BreakTimeEntity)

    suspend fun getBreakTimeByDate(date: String): BreakTimeEntity?
}
