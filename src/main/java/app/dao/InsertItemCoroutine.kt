/*
 * Writes a LockProfilesV2Entity through the DAO from getUsageTimeCounterDao by running
 * SettingsUpdateCallable in a Room transaction, suspending until it completes.
 */
package app.dao

import androidx.room.CoroutinesRoom
import app.data.entity.LockProfilesV2Entity
import app.database.adapters.IconDao
import app.database.adapters.SettingsUpdateCallable
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase

suspend fun UsageRepository.insertItem(lockProfilesEntity: LockProfilesV2Entity): Any? {
    val iconDao = (qualityTimeDatabase.get() as QualityTimeDatabase)
        .getUsageTimeCounterDao() as IconDao

    // The callable's result, whatever its type, is returned unchanged.
    return CoroutinesRoom.execute(
        iconDao.database,
        true,
        SettingsUpdateCallable(iconDao, lockProfilesEntity, 0)
    )
}
