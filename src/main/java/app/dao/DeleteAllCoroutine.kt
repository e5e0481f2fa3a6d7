package app.dao

import androidx.room.CoroutinesRoom
import app.database.adapters.CombinedEntityDao
import app.database.adapters.DeleteAllCallable
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase

suspend fun UsageRepository.deleteAll() {
    val dao = (qualityTimeDatabase.get() as QualityTimeDatabase)
        .getMutedNotificationDao() as CombinedEntityDao

    // Runs in a transaction and discards the result. Failures reach the caller only as exceptions.
    CoroutinesRoom.execute(
        dao.database,
        true,
        DeleteAllCallable(dao, 0)
    )
}
