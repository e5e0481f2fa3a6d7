package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase

class ActivityDao(
	val database: RoomDatabase
) : ActivityRepository {
	val insertAdapter: DeleteOrUpdateAdapter = DeleteOrUpdateAdapter(database, 7, false)

	/**
	 * Unlike the other DAOs, the update side of this upsert is a DeleteOrUpdateAdapter rather than
	 * a DaoUpdateAdapter.
	 */
	val upsertAdapter: EntityUpsertionAdapter<Any> = EntityUpsertionAdapter<Any>(InsertAdapter(database, 2, false), DeleteOrUpdateAdapter(database, 8, false))
}
