/*
 * Inserts the single held BreakTimeEntity via breakTimeDao; each invoke calls insert again.
 */
package app.dao

import app.data.entity.BreakTimeEntity

class InsertRecordJob(
    private val database: UsageRepository,
    private val entity: BreakTimeEntity
) {
    suspend operator fun invoke() =
        database.qualityTimeDatabase.get().breakTimeDao().insert(entity)
}
