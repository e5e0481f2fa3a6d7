/*
 * Reads and writes daily screen-unlock counts in the screen_unlock_count table. Both queries map
 * rows with unlocks and return rows not yet marked sent, oldest date first. Writes run inside
 * database.write and go through upsertAdapter, which pairs an insertion adapter with an update
 * adapter.
 */
package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.data.entity.QTUnlocksCountEntity

class ActivityDao(
	val database: RoomDatabase
) : ActivityRepository {
	val insertAdapter: DeletionOrUpdateAdapter = DeletionOrUpdateAdapter(database, 7, false)

	val upsertAdapter: EntityUpsertionAdapter<Any> = EntityUpsertionAdapter<Any>(TableInsertionAdapter(database, 2, false), DeletionOrUpdateAdapter(database, 8, false))

	/**
	 * Builds one entity from the current cursor row. Columns are looked up by name, so the column
	 * order of SELECT * does not matter.
	 */
	private fun unlocks(c: android.database.Cursor) =
		QTUnlocksCountEntity(c.longOrNull("date"), c.longOrNull("unlock_count"), c.boolOrNull("is_sent"), c.boolOrNull("need_remind"))

	/**
	 * "IS NOT 1" also matches rows whose is_sent is NULL, which "!= 1" would skip in SQLite. LIMIT
	 * 500 returns at most the 500 oldest unsent days.
	 */
	override suspend fun getUnsentUnlocks(): List<QTUnlocksCountEntity> =
		database.read("SELECT * FROM screen_unlock_count WHERE is_sent IS NOT ? ORDER BY date LIMIT ?", 1, 500) { it.rows(::unlocks) }

	/**
	 * Same filter and order as getUnsentUnlocks, but with no row cap.
	 */
	override suspend fun getUnsentUnlocksOrderByDate(): List<QTUnlocksCountEntity> =
		database.read("SELECT * FROM screen_unlock_count WHERE is_sent IS NOT ? ORDER BY date", 1) { it.rows(::unlocks) }

	/** Stores the counts: a restored day is inserted, a day already stored is updated (e.g. marked sent). */
	override suspend fun update(vararg entities: QTUnlocksCountEntity) {
		// All entities are upserted inside one write block rather than one block per entity.
		database.write { entities.forEach { upsertAdapter.upsert(it) } }
	}

	override suspend fun upsert(entity: QTUnlocksCountEntity) = database.write { upsertAdapter.upsert(entity) }
}
