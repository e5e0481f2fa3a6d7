package app.database.adapters

import app.data.entity.MutedNotificationsEntity

/** DAO of the muted_notifications table (MissionDao implements it). */
interface AppDao {
    suspend fun insertUsageReports(vararg entities: MutedNotificationsEntity?)

    suspend fun delete(entity: MutedNotificationsEntity)

    /**
     * Marks every muted notification read, which clears the breaks tab's unread count (AppListLoader runs it when the muted
     * notifications screen is left; the name is the loader's).
     */
    suspend fun getApps()
}
