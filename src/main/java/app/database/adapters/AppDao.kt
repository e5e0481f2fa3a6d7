package app.database.adapters

import app.data.entity.MutedNotificationsEntity

/** DAO of the muted_notifications table (MissionDao implements it). */
interface AppDao {
    suspend fun insertUsageReports(vararg entities: MutedNotificationsEntity?)

    suspend fun delete(entity: MutedNotificationsEntity)

    /** The packages (value column) that have muted notifications. */
    suspend fun getApps(): List<String>
}
