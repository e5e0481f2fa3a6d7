/*
 * Upserts a MissionEntity through the upsertAdapter of the DAO returned by limitDao, inside a Room
 * transaction.
 */
package app.dao

import androidx.room.CoroutinesRoom
import app.data.entity.MissionEntity
import app.database.adapters.UsageDao
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import java.util.concurrent.Callable

suspend fun UsageRepository.insertEntity(missionEntity: MissionEntity): Any? {
    val usageDao = (qualityTimeDatabase.get() as QualityTimeDatabase)
        .limitDao() as UsageDao

    // The adapter's return value is passed back to the caller unchanged.
    return CoroutinesRoom.execute(
        usageDao.database,
        true,
        Callable { usageDao.upsertAdapter.upsert(missionEntity) }
    )
}
