package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class BreakTimeUpsertDao(
    private val __db: RoomDatabase,
) : BreakTimeDao {
    /**
     * Room's upsert first inserts and, on a unique-key conflict, falls back to the update. Both
     * adapters are given kind 0.
     */
    private val __upsertionAdapterOfBreakTimeEntity:
            EntityUpsertionAdapter<Any> =
        EntityUpsertionAdapter<Any>(TableInsertionAdapter(__db, 0),
            DeletionOrUpdateAdapter(__db, 0))
}
