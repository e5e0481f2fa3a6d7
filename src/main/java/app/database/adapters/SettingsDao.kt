package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase

class SettingsDao(
	val database: RoomDatabase
) : RankDao {

	/**
	 * Same upsert pairing as ActivityDao, but built without the third flag argument.
	 */
	val upsertAdapter: EntityUpsertionAdapter<Any> = EntityUpsertionAdapter<Any>(InsertAdapter(database, 3), DeleteOrUpdateAdapter(database, 9))
}
