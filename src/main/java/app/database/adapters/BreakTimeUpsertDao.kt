/*
 * Stores and looks up break-time rows by date. insert wraps Room's upsertion adapter in
 * __db.write, which tries the insert first and, on a unique-key conflict, falls back to the kind-0
 * UPDATE keyed by id.
 */
package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.data.entity.BreakTimeEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class BreakTimeUpsertDao(
    private val __db: RoomDatabase,
) : BreakTimeDao {
    private val __upsertionAdapterOfBreakTimeEntity:
            EntityUpsertionAdapter<Any> =
        EntityUpsertionAdapter<Any>(TableInsertionAdapter(__db, 0),
            DeletionOrUpdateAdapter(__db, 0))

    override suspend fun insert(entity: BreakTimeEntity) = __db.write { __upsertionAdapterOfBreakTimeEntity.upsert(entity) }

    override suspend fun getBreakTimeByDate(date: String): BreakTimeEntity? =
        __db.read("SELECT * FROM BreakTimeEntity WHERE date = ? LIMIT 1", date) { c ->
            c.first { BreakTimeEntity(it.getLong(it.getColumnIndexOrThrow("id")), it.getString(it.getColumnIndexOrThrow("date")), it.getLong(it.getColumnIndexOrThrow("value"))) }
        }
}
