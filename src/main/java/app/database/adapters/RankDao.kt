package app.database.adapters

import app.data.entity.QTUsageAlertCounterEntity

/** DAO of the usage_time_counters table (SettingsDao implements it). */
interface RankDao {
    suspend fun upsert(entity: QTUsageAlertCounterEntity)

    /** The first counter of the package on the given day, or null. */
    suspend fun getUsageCounterByPkgName(pkgName: String, dayOfWeek: String): QTUsageAlertCounterEntity?
}
