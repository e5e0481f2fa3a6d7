/*
 * Builds one function object whose behaviour is picked by caseIndex: Compose fade transitions,
 * navigation popUpTo settings, pager state restoration, scheduled-lock end-time adjustment and two
 * SQLite schema migrations. Most branches cast the single argument to the type that branch needs
 * and return either a built object or Unit. The two migration branches run ordered SQL on a
 * SupportSQLiteDatabase. Case 28 moves rows into the v2/v3 tables and gives each lock that shares
 * a profile its own profile row. The else branch rebuilds tables with their current columns and
 * indexes, then recreates the AdjustedUsageReportEntity view over app_usage_report_v3.
 */
package app.core

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.entity.OldLockEntity
import app.lock.model.LockType
import app.model.ScheduledLock
import app.navigation.Screen
import app.ui.compose2.PagerStateImpl2
import app.ui.lambdas.ListLambda
import java.util.Locale

/**
 * caseIndex is fixed at construction, so one instance always runs the same branch. Passing an
 * argument of the wrong type to a casting branch throws ClassCastException, and the branch's work
 * is not done.
 */
class NavMigrationLambda(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Dispatches on caseIndex. Cases 0 and 1 ignore p1. Every other branch casts it first.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
        	
        	// A fade-in whose tween lasts 500 ms. p1 is not read.
        	0 -> {
        		fadeIn(tween(500))
        	}
        	
        	// The matching 500 ms fade-out, built the same way as case 0.
        	1 -> {
        		fadeOut(tween(500))
        	}
        	
        	// With inclusive set, the destination named in popUpTo is removed from the back stack
        	// as well, not only the entries above it. Cases 2 and 5 through 23 all set this same
        	// flag and nothing else.
        	2 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	// saveState keeps the state of the popped destinations so that a later navigation with
        	// state restoring can bring it back. Case 4 is identical.
        	3 -> {
        		(p1 as PopUpToBuilder).saveState = true
				Unit
        	}
        	
        	4 -> {
        		(p1 as PopUpToBuilder).saveState = true
				Unit
        	}
        	
        	5 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	6 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	7 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	8 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	9 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	10 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	11 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	12 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	13 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	14 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	15 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	16 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	17 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	18 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	19 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	20 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	21 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	22 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	23 -> {
        		(p1 as PopUpToBuilder).inclusive = true
				Unit
        	}
        	
        	24 -> {
        		(p1 as NavOptionsBuilder).popUpTo(Screen.startDestination.route())
				Unit
        	}
        	
        	25 -> {
        		// The saved list holds the page at index 0 and the page offset at index 1. The
        		// whole list is also passed on to ListLambda with 12.
        		val saver = p1 as List<Any?>
				// Example: a saved list of [3, 0.7f] restores page 3 with offset 0, while [2,
				// -0.25f] keeps the offset -0.25.
				val restoredPage = saver[0] as Int
				val savedOffset = saver[1] as Float
				// An offset outside -0.5..0.5 is restored as 0
				val restoredOffset = if (savedOffset in -0.5f..0.5f) saver[1] as Float else 0f
				PagerStateImpl2(restoredPage, restoredOffset, ListLambda(saver, 12))
        	}
        	
        	26 -> {
        		// Only checks that p1 is a Float, throwing ClassCastException if not, and returns
        		// Unit.
        		p1 as Float
				Unit
        	}
        	
        	27 -> {
        		val _it = p1 as ScheduledLock
				// The times are treated as minutes within a day, since 1440 is one day of minutes.
				// Example: start 1320 (22:00) and end 360 (06:00) gives an end of 1800. An end
				// equal to or after the start is left as it is.
				var adjustedEnd = _it.endTime
				// An end before the start lies on the next day
				if (_it.startTime > adjustedEnd) adjustedEnd += 1440
				// Returns a ScheduledLock built by copy with only endTime replaced. The lock that
				// was passed in is not changed.
				_it.copy(endTime = adjustedEnd)
        	}
        	
        	28 -> {
        		// Migrates several tables in order. The report table is moved into v3 first. Then
        		// lock_profiles_v2 is settled before self_locks_v2 is created, because
        		// self_locks_v2 declares a foreign key to it.
        		val db = p1 as SupportSQLiteDatabase
        		
        		// ROOM Migration
				db.execSQL("CREATE TABLE IF NOT EXISTS `app_usage_report_v3` (`uid` TEXT NOT NULL, `package_id` TEXT, `app_name` TEXT, `start_time` INTEGER, `end_time` INTEGER, `is_sent` INTEGER, PRIMARY KEY(`uid`))")
				// The two indexes support lookups by start time and by sent flag on the new report
				// table.
				db.execSQL("CREATE INDEX IF NOT EXISTS `app_usage_report_v3_start_time_idx` ON `app_usage_report_v3` (`start_time`)")
				db.execSQL("CREATE INDEX IF NOT EXISTS `app_usage_report_v3_is_sent_idx` ON `app_usage_report_v3` (`is_sent`)")
				
				// The finally block drops app_usage_report_v2 even when the copy throws. The
				// exception still propagates out of the migration.
				try {
					// Rows that have a uid keep it. A null uid is replaced by 32 random lowercase
					// hex digits laid out like a version-4 UUID without dashes: 8+4, then '4',
					// then 3, then one of A/B/8/9, then 3+12. This fills the NOT NULL primary key
					// of the new table.
					db.execSQL("INSERT INTO app_usage_report_v3 " +
						"SELECT IFNULL(`uid`, lower(\n" +
						"    hex(randomblob(4)) || hex(randomblob(2)) || '4' || \n" +
						"    substr(hex( randomblob(2)), 2) || \n" +
						"    substr('AB89', 1 + (abs(random()) % 4) , 1)  ||\n" +
						"    substr(hex(randomblob(2)), 2) || \n" +
						"    hex(randomblob(6))\n" +
						"  ))" +
						", `package_id`, `app_name`, `start_time`, `end_time`, `is_sent` FROM `app_usage_report_v2`")
				} finally {
					db.execSQL("DROP TABLE `app_usage_report_v2`")
				}
				
				// Recreate lock_profiles_v2 if its schema still declares a BOOLEAN column
				val profileInfo = db.query("PRAGMA table_info(`lock_profiles_v2`)")
				val profileTypeIndex = profileInfo.getColumnIndex("type")
				val profileColumnTypes = ArrayList<String>()
				// Collects the declared type of every column, skipping any null types.
				while (profileInfo.moveToNext()) {
					val columnType = if (profileInfo.isNull(profileTypeIndex)) null else profileInfo.getString(profileTypeIndex)
					if (columnType != null) {
						profileColumnTypes.add(columnType)
					}
				}
				profileInfo.close()
				// Upper-casing with Locale.ROOT makes the match case-insensitive without
				// locale-specific mappings, so "boolean" and "Boolean" also match.
				if (profileColumnTypes.map { it.uppercase(Locale.ROOT) }.contains("BOOLEAN")) {
					// Dropping the table discards every existing profile row. The table is then
					// recreated with INTEGER flags and the stated defaults.
					db.execSQL("DROP TABLE `lock_profiles_v2`")
					db.execSQL("CREATE TABLE IF NOT EXISTS `lock_profiles_v2` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `display_name` TEXT NOT NULL, `permitted_apps` TEXT NOT NULL, `exit_penalty` INTEGER NOT NULL DEFAULT 0, `exit_penalty_value` INTEGER NOT NULL DEFAULT 30000, `stop_notifications` INTEGER NOT NULL DEFAULT 0, `block_calls` INTEGER NOT NULL DEFAULT 0, `user_attempt_to_invoke_block` INTEGER NOT NULL DEFAULT 0, `auto_reply` INTEGER NOT NULL DEFAULT 0, `auto_reply_message` TEXT, `permitted_contacts` TEXT)")
				}
				// Deleting a lock_profiles_v2 row cascades to the self_locks_v2 rows that
				// reference it. The index on profile serves this foreign key.
				db.execSQL("CREATE TABLE IF NOT EXISTS `self_locks_v2` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER, `display_name` TEXT NOT NULL, `arguments` TEXT, `enabled` INTEGER DEFAULT 0, `profile` INTEGER, `last_manual_exit_timestamp` INTEGER DEFAULT -1, FOREIGN KEY(`profile`) REFERENCES `lock_profiles_v2`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_self_locks_v2_profile` ON `self_locks_v2` (`profile`)")
				
				// Runs the same declared-type check on self_locks before its rows are moved.
				val lockInfo = db.query("PRAGMA table_info(`self_locks`)")
				val lockTypeIndex = lockInfo.getColumnIndex("type")
				val lockColumnTypes = ArrayList<String>()
				while (lockInfo.moveToNext()) {
					val columnType = if (lockInfo.isNull(lockTypeIndex)) null else lockInfo.getString(lockTypeIndex)
					if (columnType != null) {
						lockColumnTypes.add(columnType)
					}
				}
				lockInfo.close()
				if (lockColumnTypes.map { it.uppercase(Locale.ROOT) }.contains("BOOLEAN")) {
					// When the old table still declares a BOOLEAN column, its locks are discarded
					// without being copied into self_locks_v2.
					db.execSQL("DROP TABLE `self_locks`")
				} else {
					try {
						// Removes locks with no profile, so they are neither split nor copied
						// below.
						db.execSQL("DELETE FROM `self_locks` WHERE `profile` IS NULL")
						// Locks that share a profile each get their own copy of it
						val oldLocks = ArrayList<OldLockEntity>()
						// The inner query finds profile ids used by more than one lock. Example:
						// locks 1 and 2 on profile 7 and lock 3 on profile 8 return rows for locks
						// 1 and 2 only.
						val lockCursor = db.query("SELECT * FROM `self_locks` WHERE `profile` IN (SELECT `profile` FROM ( SELECT `profile`, COUNT(*) FROM `self_locks` GROUP BY `profile` HAVING COUNT(*) > 1 ))")
						// use closes the cursor even if reading a row throws.
						lockCursor.use {
						val idIndex = lockCursor.getColumnIndexOrThrow("_id")
						val typeIndex = lockCursor.getColumnIndexOrThrow("type")
						val displayNameIndex = lockCursor.getColumnIndexOrThrow("display_name")
						val argumentsIndex = lockCursor.getColumnIndexOrThrow("arguments")
						val profileIndex = lockCursor.getColumnIndexOrThrow("profile")
						val enabledIndex = lockCursor.getColumnIndexOrThrow("enabled")
						val lastManualExitIndex = lockCursor.getColumnIndexOrThrow("last_manual_exit_timestamp")
						while (lockCursor.moveToNext()) {
							val id = if (lockCursor.isNull(idIndex)) null else lockCursor.getLong(idIndex)
							// A type value that LockType.byValue has no entry for is read as a
							// null type.
							val type: LockType? = if (lockCursor.isNull(typeIndex)) null else LockType.byValue.get(lockCursor.getInt(typeIndex))
							// Null display names and arguments are read as empty strings.
							val displayName = if (lockCursor.isNull(displayNameIndex)) "" else lockCursor.getString(displayNameIndex)
							val arguments = if (lockCursor.isNull(argumentsIndex)) "" else lockCursor.getString(argumentsIndex)
							val enabled = if (lockCursor.isNull(enabledIndex)) null else lockCursor.getInt(enabledIndex) != 0
							val profile = if (lockCursor.isNull(profileIndex)) null else lockCursor.getLong(profileIndex)
							val lastManualExit = if (lockCursor.isNull(lastManualExitIndex)) null else lockCursor.getLong(lastManualExitIndex)
							oldLocks.add(OldLockEntity(id, type, displayName, arguments, enabled, profile, lastManualExit))
						}
						}
						// Groups the shared-profile locks by their profile id, so each shared
						// profile is handled once.
						val locksByProfile = oldLocks.groupBy { it.profile }
						for ((key, locks) in locksByProfile) {
							// A null key is skipped. Locks without a profile were already deleted,
							// and IN never matches NULL.
							if (key != null) {
								val profileValues = ContentValues()
								// Reads the shared profile row. If no row matches, profileValues
								// stays empty and the copies below get only the fields set here.
								val profileCursor = db.query("SELECT * FROM lock_profiles_v2 WHERE _id = " + key)
								while (profileCursor.moveToNext()) {
									// Copies every column of the row into profileValues. With
									// several rows, the later row's values overwrite the earlier
									// ones.
									DatabaseUtils.cursorRowToContentValues(profileCursor, profileValues)
								}
								profileCursor.close()
								for (lock in locks) {
									val sellaRelValues: ContentValues
									// A copy made for an IMMEDIATE_LOCK is renamed to
									// v3_global_default_lock_profile. Copies for other lock types
									// keep the shared profile's name.
									if (lock.type == LockType.IMMEDIATE_LOCK) {
										sellaRelValues = ContentValues()
										sellaRelValues.putAll(profileValues)
										// A null _id lets AUTOINCREMENT assign a fresh id, so the
										// copy does not clash with the source row.
										sellaRelValues.putNull("_id")
										sellaRelValues.put("display_name", "v3_global_default_lock_profile")
									} else {
										sellaRelValues = ContentValues()
										sellaRelValues.putAll(profileValues)
										sellaRelValues.putNull("_id")
									}
									// The id returned by insert becomes the lock's new profile.
									// Example: profile 7 shared by locks 1 and 2 inserts rows 10
									// and 11, sets lock 1 to 10 and lock 2 to 11, and then row 7
									// is deleted.
									db.execSQL("UPDATE `self_locks` SET `profile` = " + db.insert("lock_profiles_v2", SQLiteDatabase.CONFLICT_NONE, sellaRelValues) + " WHERE `_id` = " + lock.id)
								}
								// The shared profile is removed only after every lock in its group
								// points at its own copy.
								db.execSQL("DELETE FROM lock_profiles_v2 WHERE _id = " + key)
							}
						}
						// Copies every remaining lock into self_locks_v2, including those whose
						// profile was never shared, keeping their ids.
						db.execSQL("INSERT INTO self_locks_v2 SELECT `_id`, `type`, `display_name`, `arguments`, `enabled`, `profile`, `last_manual_exit_timestamp` FROM `self_locks`")
					} finally {
						// Drops self_locks even if a step above throws. Its rows are then lost and
						// the exception propagates.
						db.execSQL("DROP TABLE `self_locks`")
					}
				}
				
				// SQLite requires a default to add a NOT NULL column, so every existing
				// notification gets empty strings for title, subText and text.
				db.execSQL("ALTER TABLE muted_notifications ADD COLUMN 'title' TEXT NOT NULL DEFAULT ''")
				db.execSQL("ALTER TABLE muted_notifications ADD COLUMN 'subText' TEXT NOT NULL DEFAULT ''")
				db.execSQL("ALTER TABLE muted_notifications ADD COLUMN 'text' TEXT NOT NULL DEFAULT ''")
				db.execSQL("CREATE TABLE IF NOT EXISTS `MissionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER, `packageName` TEXT NOT NULL, `value` INTEGER NOT NULL)")
				
				// Runs the same BOOLEAN check on screen_unlock_count. A match drops the table with
				// its stored counts and recreates it with INTEGER columns.
				val unlockInfo = db.query("PRAGMA table_info('screen_unlock_count')")
				val unlockTypeIndex = unlockInfo.getColumnIndex("type")
				val unlockColumnTypes = ArrayList<String>()
				while (unlockInfo.moveToNext()) {
					val columnType = if (unlockInfo.isNull(unlockTypeIndex)) null else unlockInfo.getString(unlockTypeIndex)
					if (columnType != null) {
						unlockColumnTypes.add(columnType)
					}
				}
				unlockInfo.close()
				if (unlockColumnTypes.map { it.uppercase(Locale.ROOT) }.contains("BOOLEAN")) {
					db.execSQL("DROP TABLE screen_unlock_count")
					db.execSQL("CREATE TABLE IF NOT EXISTS `screen_unlock_count` (`date` INTEGER, `unlock_count` INTEGER, `is_sent` INTEGER, `need_remind` INTEGER DEFAULT 1, PRIMARY KEY(`date`))")
				}
				// Returns Unit once every step has run.
				Unit
        	}
        	
        	else -> {
        		// Runs for any caseIndex outside 0 to 28. Each table is created under a _new_
        		// name, filled with an explicit column list, swapped in by drop and rename, and
        		// then given its indexes.
        		val db = p1 as SupportSQLiteDatabase
        		
				// The view reads app_usage_report_v3, which is dropped and renamed below, so the
				// view is removed first and recreated at the end.
				db.execSQL("DROP VIEW AdjustedUsageReportEntity");
				
				// Rebuild each table with the current schema, copying its rows
				db.execSQL("CREATE TABLE IF NOT EXISTS `_new_ifttt_triggers` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT NOT NULL, `type` TEXT NOT NULL, `opt_pkg` TEXT, `value` INTEGER NOT NULL, `enabled` INTEGER NOT NULL DEFAULT 1)");
				db.execSQL("INSERT INTO `_new_ifttt_triggers` (`_id`,`uid`,`type`,`opt_pkg`,`value`,`enabled`) SELECT `_id`,`uid`,`type`,`opt_pkg`,`value`,`enabled` FROM `ifttt_triggers`");
				db.execSQL("DROP TABLE `ifttt_triggers`");
				db.execSQL("ALTER TABLE `_new_ifttt_triggers` RENAME TO `ifttt_triggers`");
				// Dropping a table drops its indexes too, so indexes are created after the rename
				// on the final table name.
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_ifttt_triggers_type_opt_pkg` ON `ifttt_triggers` (`type`, `opt_pkg`)");
				
				db.execSQL("CREATE TABLE IF NOT EXISTS `_new_delayed_tasks` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `class_name` TEXT, `json` TEXT)");
				db.execSQL("INSERT INTO `_new_delayed_tasks` (`_id`,`class_name`,`json`) SELECT `_id`,`class_name`,`json` FROM `delayed_tasks`");
				db.execSQL("DROP TABLE `delayed_tasks`");
				db.execSQL("ALTER TABLE `_new_delayed_tasks` RENAME TO `delayed_tasks`");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_delayed_tasks_class_name` ON `delayed_tasks` (`class_name`)");
				
				// text and subText are NOT NULL without a default. Every row therefore needs them,
				// and the copy supplies them from the old table.
				db.execSQL("CREATE TABLE IF NOT EXISTS `_new_muted_notifications` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp_gmt` INTEGER NOT NULL, `block_end_gmt` INTEGER, `value` TEXT NOT NULL, `type` INTEGER NOT NULL, `is_read` INTEGER, `title` TEXT NOT NULL DEFAULT '', `text` TEXT NOT NULL, `subText` TEXT NOT NULL)");
				db.execSQL("INSERT INTO `_new_muted_notifications` (`_id`,`timestamp_gmt`,`block_end_gmt`,`value`,`type`,`is_read`,`title`,`text`,`subText`) SELECT `_id`,`timestamp_gmt`,`block_end_gmt`,`value`,`type`,`is_read`,`title`,`text`,`subText` FROM `muted_notifications`");
				db.execSQL("DROP TABLE `muted_notifications`");
				db.execSQL("ALTER TABLE `_new_muted_notifications` RENAME TO `muted_notifications`");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_muted_notifications_is_read_timestamp_gmt` ON `muted_notifications` (`is_read`, `timestamp_gmt`)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_muted_notifications_timestamp_gmt` ON `muted_notifications` (`timestamp_gmt`)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_muted_notifications_block_end_gmt` ON `muted_notifications` (`block_end_gmt`)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_muted_notifications_is_read` ON `muted_notifications` (`is_read`)");
				
				// The date primary key is kept, so each date keeps its single row after the copy.
				db.execSQL("CREATE TABLE IF NOT EXISTS `_new_screen_unlock_count` (`date` INTEGER, `unlock_count` INTEGER, `is_sent` INTEGER, `need_remind` INTEGER DEFAULT 1, PRIMARY KEY(`date`))");
				db.execSQL("INSERT INTO `_new_screen_unlock_count` (`date`,`unlock_count`,`is_sent`,`need_remind`) SELECT `date`,`unlock_count`,`is_sent`,`need_remind` FROM `screen_unlock_count`");
				db.execSQL("DROP TABLE `screen_unlock_count`");
				db.execSQL("ALTER TABLE `_new_screen_unlock_count` RENAME TO `screen_unlock_count`");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_screen_unlock_count_is_sent_date` ON `screen_unlock_count` (`is_sent`, `date`)");
				
				// Defaults of 0 and 1 apply only to later inserts. Copied rows keep their stored
				// values, including nulls.
				db.execSQL("CREATE TABLE IF NOT EXISTS `_new_usage_time_counters` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `pkg_name` TEXT, `current_day_of_week` TEXT NOT NULL, `elapsed_time` INTEGER DEFAULT 0, `elapsed_ifttt_time` INTEGER DEFAULT 0, `last_checked_gmt` INTEGER DEFAULT 0, `need_remind` INTEGER DEFAULT 1)");
				db.execSQL("INSERT INTO `_new_usage_time_counters` (`_id`,`pkg_name`,`current_day_of_week`,`elapsed_time`,`elapsed_ifttt_time`,`last_checked_gmt`,`need_remind`) SELECT `_id`,`pkg_name`,`current_day_of_week`,`elapsed_time`,`elapsed_ifttt_time`,`last_checked_gmt`,`need_remind` FROM `usage_time_counters`");
				db.execSQL("DROP TABLE `usage_time_counters`");
				db.execSQL("ALTER TABLE `_new_usage_time_counters` RENAME TO `usage_time_counters`");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_usage_time_counters_current_day_of_week_pkg_name` ON `usage_time_counters` (`current_day_of_week`, `pkg_name`)");
				
				// modifiedAt must be present in the old usage_alert table, because the copy
				// selects it by name.
				db.execSQL("CREATE TABLE IF NOT EXISTS `_new_usage_alert` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `value` INTEGER NOT NULL, `extras` TEXT, `enabled` INTEGER NOT NULL DEFAULT 1, `modifiedAt` INTEGER NOT NULL DEFAULT 0)");
				db.execSQL("INSERT INTO `_new_usage_alert` (`_id`,`type`,`value`,`extras`,`enabled`,`modifiedAt`) SELECT `_id`,`type`,`value`,`extras`,`enabled`,`modifiedAt` FROM `usage_alert`");
				db.execSQL("DROP TABLE `usage_alert`");
				db.execSQL("ALTER TABLE `_new_usage_alert` RENAME TO `usage_alert`");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_usage_alert_type` ON `usage_alert` (`type`)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_usage_alert_extras` ON `usage_alert` (`extras`)");
				
				db.execSQL("CREATE TABLE IF NOT EXISTS `_new_app_usage_report_v3` (`uid` TEXT NOT NULL, `package_id` TEXT, `app_name` TEXT, `start_time` INTEGER, `end_time` INTEGER, `is_sent` INTEGER, PRIMARY KEY(`uid`))");
				// OR IGNORE skips any row whose uid is already in the new table. Among duplicate
				// uids, the first row inserted is kept.
				db.execSQL("INSERT OR IGNORE INTO `_new_app_usage_report_v3` (`uid`,`package_id`,`app_name`,`start_time`,`end_time`,`is_sent`) SELECT `uid`,`package_id`,`app_name`,`start_time`,`end_time`,`is_sent` FROM `app_usage_report_v3`");
				db.execSQL("DROP TABLE `app_usage_report_v3`");
				db.execSQL("ALTER TABLE `_new_app_usage_report_v3` RENAME TO `app_usage_report_v3`");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_start_time_end_time` ON `app_usage_report_v3` (`start_time`, `end_time`)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_package_id` ON `app_usage_report_v3` (`package_id`)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_app_name` ON `app_usage_report_v3` (`app_name`)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_end_time` ON `app_usage_report_v3` (`end_time`)");
				
				// The id primary key is declared NOT NULL, so a copied row with a null id would
				// fail the insert.
				db.execSQL("CREATE TABLE IF NOT EXISTS `_new_MissionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER, `packageName` TEXT NOT NULL, `value` INTEGER NOT NULL)");
				db.execSQL("INSERT INTO `_new_MissionEntity` (`id`,`type`,`startTime`,`endTime`,`packageName`,`value`) SELECT `id`,`type`,`startTime`,`endTime`,`packageName`,`value` FROM `MissionEntity`");
				db.execSQL("DROP TABLE `MissionEntity`");
				db.execSQL("ALTER TABLE `_new_MissionEntity` RENAME TO `MissionEntity`");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_MissionEntity_startTime` ON `MissionEntity` (`startTime`)");
				
				// Break times are copied with their ids unchanged. The date index is added after
				// the rename.
				db.execSQL("CREATE TABLE IF NOT EXISTS `_new_BreakTimeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `value` INTEGER NOT NULL)");
				db.execSQL("INSERT INTO `_new_BreakTimeEntity` (`id`,`date`,`value`) SELECT `id`,`date`,`value` FROM `BreakTimeEntity`");
				db.execSQL("DROP TABLE `BreakTimeEntity`")
				db.execSQL("ALTER TABLE `_new_BreakTimeEntity` RENAME TO `BreakTimeEntity`");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_BreakTimeEntity_date` ON `BreakTimeEntity` (`date`)");
				
				// VIEW RECREATION
				db.execSQL("CREATE VIEW `AdjustedUsageReportEntity` AS SELECT DISTINCT * FROM (\n" +
					"        SELECT * FROM(\n" +
					"        SELECT \n" +
					"        uid AS adjusted_uid, \n" +
					"        package_id AS adjusted_package_id,\n" +
					"        app_name AS adjusted_app_name,\n" +
					"        is_sent AS adjusted_is_sent,\n" +
					"        (CAST ((strftime('%s', (MIN((CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), MAX( (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')) || substr(strftime('%f', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')), 4)) AS INTEGER)) )) + 0.00) / 1000, 'unixepoch', 'utc') || substr(strftime('%f', (MIN((CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), MAX( (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')) || substr(strftime('%f', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')), 4)) AS INTEGER)) )) + 0.00) / 1000, 'unixepoch', 'utc'), 4)) AS INTEGER)) AS adjusted_start_time, \n" +
					"        (CAST ((strftime('%s', (MAX((CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), MAX( (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')) || substr(strftime('%f', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')), 4)) AS INTEGER)) )) + 0.00) / 1000, 'unixepoch', 'utc') || substr(strftime('%f', (MAX((CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), MAX( (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')) || substr(strftime('%f', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')), 4)) AS INTEGER)) )) + 0.00) / 1000, 'unixepoch', 'utc'), 4)) AS INTEGER)) AS adjusted_end_time \n" +
					"        FROM app_usage_report_v3\n" +
					"        ORDER BY start_time, end_time\n" +
					"        )\n" +
					"        UNION ALL \n" +
					"        SELECT * FROM(\n" +
					"        SELECT \n" +
					"        uid AS adjusted_uid, \n" +
					"        package_id AS adjusted_package_id,\n" +
					"        app_name AS adjusted_app_name,\n" +
					"        is_sent AS adjusted_is_sent,\n" +
					"        (CAST ((strftime('%s', (MIN(MIN( (CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')) || substr(strftime('%f', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')), 4)) AS INTEGER) - 1) ), (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER))) + 0.00) / 1000, 'unixepoch', 'utc') || substr(strftime('%f', (MIN(MIN( (CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')) || substr(strftime('%f', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')), 4)) AS INTEGER) - 1) ), (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER))) + 0.00) / 1000, 'unixepoch', 'utc'), 4)) AS INTEGER)) adjusted_start_time, \n" +
					"        (CAST ((strftime('%s', (MAX(MIN( (CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')) || substr(strftime('%f', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')), 4)) AS INTEGER) - 1) ), (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER))) + 0.00) / 1000, 'unixepoch', 'utc') || substr(strftime('%f', (MAX(MIN( (CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')) || substr(strftime('%f', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')), 4)) AS INTEGER) - 1) ), (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER))) + 0.00) / 1000, 'unixepoch', 'utc'), 4)) AS INTEGER)) adjusted_end_time \n" +
					"        FROM app_usage_report_v3\n" +
					"        ORDER BY start_time, end_time\n" +
					"        )\n" +
					"        )")
				
				// The view created above splits each report at local midnight. Times are shifted
				// to local milliseconds: the %s seconds are joined with the last three digits of
				// %f. The first SELECT keeps the part on the end's day, and the second keeps the
				// part from the start up to the last millisecond of the start's day. Both are then
				// shifted back with the utc modifier. Example: 23:30 to 00:30 yields 00:00–00:30
				// and 23:30–23:59:59.999. A same-day session gives two equal rows, and DISTINCT
				// keeps one.
				Unit
        	}
        	
        }
    }
}
