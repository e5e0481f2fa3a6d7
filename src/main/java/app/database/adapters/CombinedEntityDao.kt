package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase

class CombinedEntityDao(
    __db: RoomDatabase,
) : UnlockCountDao {
    val database: RoomDatabase

    val firstStatement: SharedQueryStatement

    val secondStatement: SharedQueryStatement

    val thirdStatement: SharedQueryStatement

    val upsertAdapter: EntityUpsertionAdapter<Any>

    init {
        database = __db
        firstStatement = SharedQueryStatement(__db, 0)
        secondStatement = SharedQueryStatement(__db, 1)
        thirdStatement = SharedQueryStatement(__db, 2)
        // Room's upsert inserts first and runs the update adapter only when the insert hits a
        // unique-constraint conflict.
        upsertAdapter =
            EntityUpsertionAdapter<Any>(
                insertionAdapter = SharedInsertionAdapter(__db, 1, false),
                updateAdapter = MultiDeletionOrUpdateAdapter(__db, 2, false),
            )
    }
}
