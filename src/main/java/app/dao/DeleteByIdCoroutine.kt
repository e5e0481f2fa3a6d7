/*
 * Deletes one row by id through the muted-notification DAO. It runs DeleteByIdCallable in a Room
 * transaction and returns that callable's result unchanged.
 */
package app.dao

import androidx.room.CoroutinesRoom
import app.callables.DeleteByIdCallable
import app.database.adapters.CombinedEntityDao
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase

suspend fun UsageRepository.deleteById(id: Long): Any? {
    val combinedEntityDao = (qualityTimeDatabase.get() as QualityTimeDatabase)
        .getMutedNotificationDao() as CombinedEntityDao
    return CoroutinesRoom.execute(
        combinedEntityDao.database,
        true,
        DeleteByIdCallable(combinedEntityDao, 1, id)
    )
}
