/*
 * Runs the AppQuery callable against the DAO from getBreakTimeDao, cast to MissionDao, inside a
 * Room transaction and returns whatever it yields.
 */
package app.dao

import androidx.room.CoroutinesRoom
import app.database.adapters.AppQuery
import app.database.adapters.MissionDao
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase

suspend fun UsageRepository.fetchAll(): Any? {
    val dao = (qualityTimeDatabase.get() as QualityTimeDatabase)
        .getBreakTimeDao() as MissionDao

    return CoroutinesRoom.execute(
        dao.database,
        true,
        AppQuery(dao, 0)
    )
}
