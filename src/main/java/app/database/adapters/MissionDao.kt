package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import util.ConcurrentCache

class
MissionDao(
    val database: RoomDatabase
) : AppDao {


    val cache: ConcurrentCache = ConcurrentCache()
    val insertAdapter: DeleteOrUpdateAdapter = DeleteOrUpdateAdapter(database, 6, false)

    val queryAdapter: SharedStatement = SharedStatement(database, 3)
    val deleteAdapter: SharedStatement = SharedStatement(database, 4)
    // Upsert tries the insert adapter first and falls back to the update adapter when the row
    // already exists.
    val upsertAdapter: EntityUpsertionAdapter<Any> = EntityUpsertionAdapter<Any>(DaoInsertAdapter(database, this, 4), DaoUpdateAdapter(database, this, 4))
}
