/*
 * Stores per-app usage-time counters in usage_time_counters and looks one up by package name and
 * day of week. Upserts run inside database.write through upsertAdapter, and the lookup maps a
 * single row by column name.
 */
package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.data.entity.QTUsageAlertCounterEntity

class SettingsDao(
	val database: RoomDatabase
) : RankDao {

	val upsertAdapter: EntityUpsertionAdapter<Any> = EntityUpsertionAdapter<Any>(TableInsertionAdapter(database, 3), DeletionOrUpdateAdapter(database, 9))

	override suspend fun upsert(entity: QTUsageAlertCounterEntity) = database.write { upsertAdapter.upsert(entity) }

	/**
	 * LIMIT 1 keeps at most one row, and there is no ORDER BY, so if several rows share the same
	 * package and day, which row is returned is not fixed.
	 */
	override suspend fun getUsageCounterByPkgName(pkgName: String, dayOfWeek: String): QTUsageAlertCounterEntity? =
		database.read("SELECT * FROM usage_time_counters WHERE pkg_name = ? AND current_day_of_week = ? LIMIT 1", pkgName, dayOfWeek) { c ->
			c.first {
				QTUsageAlertCounterEntity(
					it.longOrNull("_id"), it.stringOrNull("pkg_name"), it.getString(it.getColumnIndexOrThrow("current_day_of_week")),
					it.longOrNull("elapsed_time"), it.longOrNull("elapsed_ifttt_time"), it.longOrNull("last_checked_gmt"), it.boolOrNull("need_remind"),
				)
			}
		}
}
