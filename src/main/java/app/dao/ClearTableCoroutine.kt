/*
 * Deletes rows through the DAO returned by getMutedNotificationDao, suspending until Room's
 * transaction finishes.
 */
package app.dao

import androidx.room.CoroutinesRoom
import app.database.adapters.CombinedEntityDao
import app.database.adapters.DeleteAllCallable
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase

suspend fun UsageRepository.clearTable(): Any? {
    val dao = (qualityTimeDatabase.get() as QualityTimeDatabase)
        .getMutedNotificationDao() as CombinedEntityDao

    // Passing true runs DeleteAllCallable inside a transaction, and its result is returned
    // unchanged.
    return CoroutinesRoom.execute(
        dao.database,
        true,
        DeleteAllCallable(dao, 1)
    )
}
