/*
 * Writes muted-notification entities and marks unread ones as read. Each method is one
 * database.write call. Inserts pass through upsertAdapter, deletes through insertAdapter, and
 * getApps runs a raw UPDATE.
 */
package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.data.entity.MutedNotificationsEntity

class MissionDao(
    val database: RoomDatabase
) : AppDao {

    val insertAdapter: DeletionOrUpdateAdapter = DeletionOrUpdateAdapter(database, 6, false)

    val upsertAdapter: EntityUpsertionAdapter<Any> = EntityUpsertionAdapter<Any>(MultiTableInsertionAdapter(database, this, 4), EntityUpdateAdapter(database, this, 4))

    /**
     * Null arguments are dropped first, and the rest are upserted as one list; with all-null
     * arguments an empty list is passed.
     */
    override suspend fun insertUsageReports(vararg entities: MutedNotificationsEntity?) =
        database.write { upsertAdapter.upsert(entities.filterNotNull()) }

    override suspend fun delete(entity: MutedNotificationsEntity) {
        database.write { insertAdapter.handle(entity) }
    }

    override suspend fun getApps() = database.write {
        // "IS NOT 1" also catches rows where is_read is NULL, so afterwards every row has is_read
        // = 1.
        database.openHelper.writableDatabase.execSQL("UPDATE muted_notifications SET is_read = ? WHERE is_read IS NOT ?", arrayOf<Any>(1, 1))
    }
}
