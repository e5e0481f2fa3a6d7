/*
 * Empties app_usage_report_v3 by issuing a raw DELETE on the writable database inside a Room
 * transaction.
 */
package app.dao

import androidx.room.CoroutinesRoom
import app.database.adapters.CombinedEntityDao
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import java.util.concurrent.Callable

suspend fun UsageRepository.deleteAll() {
    val dao = (qualityTimeDatabase.get() as QualityTimeDatabase)
        .unlockCountDao() as CombinedEntityDao

    // The Callable yields Unit, which this function discards instead of returning.
    CoroutinesRoom.execute(
        dao.database,
        true,
        Callable { dao.database.openHelper.writableDatabase.execSQL("DELETE FROM app_usage_report_v3") }
    )
}
