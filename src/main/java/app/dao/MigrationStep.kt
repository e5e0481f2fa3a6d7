/*
 * Maps one input value to a result according to the integer `kind`. It is mostly used as a
 * database migration callback, and it also handles a DataStore corruption fallback and some small
 * value transforms. Kinds 0 to 3 take a SupportSQLiteDatabase and run schema statements on it,
 * partly directly and partly through `execAll`. Each of these ends by recreating the
 * `AdjustedUsageReportEntity` view, which splits usage rows that cross local midnight into per-day
 * pieces. The remaining kinds cast their input to the type they expect and return a default, the
 * input itself, a brace-wrapped string or a pair's first element.
 */
package app.dao

import androidx.compose.ui.layout.Placeable
import androidx.datastore.core.CorruptionException
import androidx.sqlite.db.SupportSQLiteDatabase
import app.datastore.actions.Settings
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase

/**
 * `kind` is fixed at construction and chooses the single branch that every call runs. Any value
 * outside 0 to 9 falls into the `else` branch, which, like kind 7, requires a String.
 */
class MigrationStep(val kind: Int) : (Any) -> Any? {
    /**
     * Every branch except 6 starts with an unchecked `as` cast, so passing a value of the wrong
     * type throws ClassCastException before any work is done. The database kinds return Unit, and
     * the other kinds return the value they compute.
     */
    override fun invoke(value: Any): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                val db = value as SupportSQLiteDatabase
                val migration18To19 = QualityTimeDatabase.migration18To19
                // Kinds 0 to 3 all drop the view without IF EXISTS, so each of them requires the
                // view to already exist. The view is dropped before the table it reads is rebuilt,
                // and it is recreated only as the last statement.
                db.execSQL("DROP VIEW AdjustedUsageReportEntity")
                // Rebuilds `app_usage_report_v3` by copying it into a fresh table that makes `uid`
                // a NOT NULL primary key. The old table is then dropped and the copy is renamed to
                // take its place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_new_app_usage_report_v3` (`uid` TEXT NOT NULL, `package_id` TEXT, `app_name` TEXT, `start_time` INTEGER, `end_time` INTEGER, `is_sent` INTEGER, PRIMARY KEY(`uid`))")
                // With INSERT OR IGNORE, rows that break the new constraints are skipped silently
                // rather than aborting the migration. That covers a second row with the same `uid`
                // or a row with a null `uid`, so the copy can hold fewer rows than the source.
                db.execSQL("INSERT OR IGNORE INTO `_new_app_usage_report_v3` (`uid`,`package_id`,`app_name`,`start_time`,`end_time`,`is_sent`) SELECT `uid`,`package_id`,`app_name`,`start_time`,`end_time`,`is_sent` FROM `app_usage_report_v3`")
                // The indexes are created after the rename, so they are attached to the final
                // table name.
                execAll(
                    db,
                    "DROP TABLE `app_usage_report_v3`",
                    "ALTER TABLE `_new_app_usage_report_v3` RENAME TO `app_usage_report_v3`",
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_start_time_end_time` ON `app_usage_report_v3` (`start_time`, `end_time`)",
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_package_id` ON `app_usage_report_v3` (`package_id`)"
                )
                // The new view keeps same-day rows unchanged and emits two rows for each row whose
                // start and end fall on different local dates. The first piece starts at the later
                // of `start_time` and the local midnight of the end day, and it keeps `end_time`.
                // The second piece keeps `start_time` and ends at the earlier of `end_time` and
                // one millisecond before the next local midnight. Each timestamp is built from
                // strftime '%s' joined to the millisecond digits of '%f', compared in local time,
                // then shifted back with 'utc'.
                execAll(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_app_name` ON `app_usage_report_v3` (`app_name`)",
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_start_time` ON `app_usage_report_v3` (`start_time`)",
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_end_time` ON `app_usage_report_v3` (`end_time`)",
                    "CREATE VIEW `AdjustedUsageReportEntity` AS SELECT * FROM (\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        start_time AS adjusted_start_time,\n        end_time AS adjusted_end_time\n        FROM app_usage_report_v3 \n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') == DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )\n        UNION ALL\n        SELECT * FROM(\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        (CAST ((strftime('%s', (MAX((CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)),(CAST ((strftime('%s', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')) || substr(strftime('%f', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')), 4)) AS INTEGER)) )+ 0.00) / 1000, 'unixepoch', 'utc') || substr(strftime('%f', (MAX((CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')) || substr(strftime('%f', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')), 4)) AS INTEGER)) ) + 0.00) / 1000, 'unixepoch', 'utc'), 4)) AS INTEGER)) AS adjusted_start_time,\n        end_time AS adjusted_end_time \n        FROM app_usage_report_v3\n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )\n        UNION ALL \n        SELECT * FROM(\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        start_time AS adjusted_start_time, \n        (CAST ((strftime('%s', (MIN((CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')) || substr(strftime('%f', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')), 4)) AS INTEGER) - 1) ) + 0.00) / 1000, 'unixepoch', 'utc') || substr(strftime('%f', (MIN((CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')) || substr(strftime('%f', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')), 4)) AS INTEGER) - 1) ) + 0.00) / 1000, 'unixepoch', 'utc'), 4)) AS INTEGER)) AS adjusted_end_time \n        FROM app_usage_report_v3\n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )"
                )
                unit
            }

            1 -> {
                val db = value as SupportSQLiteDatabase
                val migration18To19 = QualityTimeDatabase.migration18To19
                db.execSQL("DROP VIEW AdjustedUsageReportEntity")
                // SQLite only accepts ADD COLUMN with NOT NULL when a default is supplied, so
                // existing profile rows get 0 or 'None'.
                db.execSQL("ALTER TABLE `lock_profiles_v2` ADD COLUMN `allowEditPermittedApps` INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE `lock_profiles_v2` ADD COLUMN `icon` TEXT NOT NULL DEFAULT 'None'")
                // The order of these statements matters. The row named
                // 'v3_global_default_lock_profile' is flagged `isDefault` = 1 and its name is
                // cleared before the DELETE runs. Because every other profile still has the column
                // default of 0, the DELETE leaves only that flagged row. Mission rows whose
                // `endTime` precedes their `startTime` are removed.
                execAll(
                    db,
                    "ALTER TABLE `lock_profiles_v2` ADD COLUMN `isDefault` INTEGER NOT NULL DEFAULT 0",
                    "DELETE FROM `MissionEntity`\nWHERE `endTime` < `startTime`",
                    "UPDATE `lock_profiles_v2` \nSET \n    `display_name` = '', \n    `isDefault` = 1 \nWHERE `display_name` = 'v3_global_default_lock_profile'",
                    "DELETE FROM `lock_profiles_v2`\nWHERE `isDefault` != 1"
                )
                // Empties `self_locks_v2` but keeps the table. The two DROP TABLE statements use
                // IF EXISTS, so they do not fail on a database that lacks those tables.
                execAll(
                    db,
                    "DELETE FROM `self_locks_v2`",
                    "DROP TABLE IF EXISTS `delayed_tasks`",
                    "DROP TABLE IF EXISTS `device_application_install_list`",
                    "CREATE VIEW `AdjustedUsageReportEntity` AS WITH RECURSIVE\n            result(\n                d,\n                adjusted_package_id,\n                adjusted_start_time,\n                end_time,\n                adjusted_end_time,\n                adjusted_uid,\n                adjusted_is_sent,\n                adjusted_app_name\n            ) AS (\n                SELECT\n                    MAX(0, (end_time - start_time) / (1000 * 60 * 60 * 24) - 1) AS d,\n                    package_id AS adjusted_package_id,\n                    start_time,\n                    end_time,\n                    CAST (ROUND ((julianday((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day', '-0.001 second', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER) AS adjusted_end_time,\n                    uid AS adjusted_uid,\n                    is_sent AS adjusted_is_sent,\n                    app_name AS adjusted_app_name\n                FROM (\n                    SELECT *\n                    FROM app_usage_report_v3\n                    WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n                    ORDER BY 1\n                )\n                UNION ALL\n                SELECT\n                    d - 1,\n                    adjusted_package_id,\n                    CAST (ROUND ((julianday((end_time + 0.00) / 1000, 'unixepoch', 'localtime', ('-' || CAST(d AS VARCHAR) || ' days'), 'start of day', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER) AS adjusted_start_time,\n                    end_time,\n                    CASE WHEN d = 0\n                    THEN end_time\n                    ELSE CAST (ROUND ((julianday((end_time + 0.00) / 1000, 'unixepoch', 'localtime', ('-' || CAST(d AS VARCHAR) || ' days'), 'start of day', '+1 day', '-0.001 second', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER)\n                    END AS adjusted_end_time,\n                    adjusted_uid,\n                    adjusted_is_sent,\n                    adjusted_app_name\n                FROM result\n                WHERE d >= 0\n            )\n        SELECT\n            adjusted_uid,\n            adjusted_package_id,\n            adjusted_app_name,\n            adjusted_is_sent,\n            adjusted_start_time,\n            adjusted_end_time\n        FROM result\n        UNION ALL\n        SELECT\n            uid AS adjusted_uid,\n            package_id AS adjusted_package_id,\n            app_name AS adjusted_app_name,\n            is_sent AS adjusted_is_sent,\n            start_time AS adjusted_start_time,\n            end_time AS adjusted_end_time\n        FROM app_usage_report_v3\n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') == DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY 1"
                )
                // This view uses a recursive CTE. The seed row uses `d` = MAX(0, whole days
                // between start and end, minus 1), keeps `start_time`, and ends at local
                // 23:59:59.999 of the start day. Timestamps come from julianday minus 2440587.5
                // (the Unix epoch), multiplied by 86400000 to get milliseconds. Each step lowers
                // `d` and emits a piece from local midnight to the end of the day `d` days before
                // the end day. When the source `d` is 0, the piece ends at `end_time`. Rows on the
                // same local date pass through unchanged.
                unit
            }

            2 -> {
                // In this branch, `d` is the local-calendar-day gap minus 1. For example, a row
                // from 22:00 on day 1 to 02:00 on day 3 gives `d` = 1. The seed is 22:00 to
                // 23:59:59.999 on day 1. The first step gives 00:00 to 23:59:59.999 on day 2 with
                // `d` = 0. The next step gives 00:00 to 02:00 on day 3 with `d` = -1, and
                // recursion stops there because of WHERE `d` >= 0.
                val db = value as SupportSQLiteDatabase
                val migration18To19 = QualityTimeDatabase.migration18To19
                db.execSQL("DROP VIEW AdjustedUsageReportEntity")
                // Same rebuild as kind 0: rows with a duplicate or null `uid` are skipped by
                // INSERT OR IGNORE.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_new_app_usage_report_v3` (`uid` TEXT NOT NULL, `package_id` TEXT, `app_name` TEXT, `start_time` INTEGER, `end_time` INTEGER, `is_sent` INTEGER, PRIMARY KEY(`uid`))")
                db.execSQL("INSERT OR IGNORE INTO `_new_app_usage_report_v3` (`uid`,`package_id`,`app_name`,`start_time`,`end_time`,`is_sent`) SELECT `uid`,`package_id`,`app_name`,`start_time`,`end_time`,`is_sent` FROM `app_usage_report_v3`")
                // This branch also creates a composite index on start, end, uid, package and app
                // name, and adds an index on `is_sent`, on top of the single-column indexes.
                execAll(
                    db,
                    "DROP TABLE `app_usage_report_v3`",
                    "ALTER TABLE `_new_app_usage_report_v3` RENAME TO `app_usage_report_v3`",
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_start_time_end_time` ON `app_usage_report_v3` (`start_time`, `end_time`)",
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_start_time_end_time_uid_package_id_app_name` ON `app_usage_report_v3` (`start_time`, `end_time`, `uid`, `package_id`, `app_name`)"
                )
                execAll(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_package_id` ON `app_usage_report_v3` (`package_id`)",
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_app_name` ON `app_usage_report_v3` (`app_name`)",
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_start_time` ON `app_usage_report_v3` (`start_time`)",
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_end_time` ON `app_usage_report_v3` (`end_time`)"
                )
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_is_sent` ON `app_usage_report_v3` (`is_sent`)")
                // In this recursive view the seed reads `app_usage_report_v3` directly, with no
                // inner ORDER BY, and the result has no final ORDER BY. Callers therefore cannot
                // rely on the row order this view returns.
                db.execSQL("CREATE VIEW `AdjustedUsageReportEntity` AS WITH RECURSIVE\n            result(\n                d,\n                adjusted_package_id,\n                adjusted_start_time,\n                end_time,\n                adjusted_end_time,\n                adjusted_uid,\n                adjusted_is_sent,\n                adjusted_app_name\n            ) AS (\n                SELECT\n                    (julianday(DATE(end_time / 1000, 'unixepoch', 'localtime')) - julianday(DATE(start_time / 1000, 'unixepoch', 'localtime')) - 1) AS d,\n                    package_id AS adjusted_package_id,\n                    start_time,\n                    end_time,\n                    CAST (ROUND ((julianday((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day', '-0.001 second', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER) AS adjusted_end_time,\n                    uid AS adjusted_uid,\n                    is_sent AS adjusted_is_sent,\n                    app_name AS adjusted_app_name\n                FROM app_usage_report_v3\n                WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n                UNION ALL\n                SELECT\n                    d - 1,\n                    adjusted_package_id,\n                    CAST (ROUND ((julianday((end_time + 0.00) / 1000, 'unixepoch', 'localtime', ('-' || CAST(d AS VARCHAR) || ' days'), 'start of day', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER) AS adjusted_start_time,\n                    end_time,\n                    CASE WHEN d = 0\n                        THEN end_time\n                        ELSE CAST (ROUND ((julianday((end_time + 0.00) / 1000, 'unixepoch', 'localtime', ('-' || CAST(d AS VARCHAR) || ' days'), 'start of day', '+1 day', '-0.001 second', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER)\n                    END AS adjusted_end_time,\n                    adjusted_uid,\n                    adjusted_is_sent,\n                    adjusted_app_name\n                FROM result\n                WHERE d >= 0\n            )\n        SELECT\n            adjusted_uid,\n            adjusted_package_id,\n            adjusted_app_name,\n            adjusted_is_sent,\n            adjusted_start_time,\n            adjusted_end_time\n        FROM result\n        UNION ALL\n        SELECT\n            uid AS adjusted_uid,\n            package_id AS adjusted_package_id,\n            app_name AS adjusted_app_name,\n            is_sent AS adjusted_is_sent,\n            start_time AS adjusted_start_time,\n            end_time AS adjusted_end_time\n        FROM app_usage_report_v3\n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') == DATE(end_time / 1000, 'unixepoch', 'localtime')")
                unit
            }

            3 -> {
                val db = value as SupportSQLiteDatabase
                val migration18To19 = QualityTimeDatabase.migration18To19
                db.execSQL("DROP VIEW AdjustedUsageReportEntity")
                // Same table rebuild as kind 0, with the same silent skipping of rows that break
                // the `uid` constraints.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_new_app_usage_report_v3` (`uid` TEXT NOT NULL, `package_id` TEXT, `app_name` TEXT, `start_time` INTEGER, `end_time` INTEGER, `is_sent` INTEGER, PRIMARY KEY(`uid`))")
                db.execSQL("INSERT OR IGNORE INTO `_new_app_usage_report_v3` (`uid`,`package_id`,`app_name`,`start_time`,`end_time`,`is_sent`) SELECT `uid`,`package_id`,`app_name`,`start_time`,`end_time`,`is_sent` FROM `app_usage_report_v3`")
                execAll(
                    db,
                    "DROP TABLE `app_usage_report_v3`",
                    "ALTER TABLE `_new_app_usage_report_v3` RENAME TO `app_usage_report_v3`",
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_start_time_end_time` ON `app_usage_report_v3` (`start_time`, `end_time`)",
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_package_id` ON `app_usage_report_v3` (`package_id`)"
                )
                // For each row that crosses midnight, this view emits two pieces. The first runs
                // from the local midnight of the end day to `end_time`. The second runs from
                // `start_time` to local 23:59:59.999 of the start day. For example, a row from
                // 23:00 on day 1 to 01:00 on day 2 yields 00:00 to 01:00 on day 2, and 23:00 to
                // 23:59:59.999 on day 1.
                execAll(
                    db,
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_app_name` ON `app_usage_report_v3` (`app_name`)",
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_start_time` ON `app_usage_report_v3` (`start_time`)",
                    "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_end_time` ON `app_usage_report_v3` (`end_time`)",
                    "CREATE VIEW `AdjustedUsageReportEntity` AS SELECT * FROM (\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        start_time AS adjusted_start_time,\n        end_time AS adjusted_end_time\n        FROM app_usage_report_v3 \n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') == DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )\n        UNION ALL\n        SELECT * FROM(\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        CAST (ROUND ((julianday((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER) AS adjusted_start_time,\n        end_time AS adjusted_end_time \n        FROM app_usage_report_v3\n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )\n        UNION ALL \n        SELECT * FROM(\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        start_time AS adjusted_start_time, \n        CAST (ROUND ((julianday((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day', '-0.001 second', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER) AS adjusted_end_time \n        FROM app_usage_report_v3\n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )"
                )
                unit
            }

            4 -> {
                // The exception is only cast. Its details do not influence the value returned.
                val it = value as CorruptionException
                // A CorruptionException maps to the default Settings instance, so stored settings
                // are replaced by defaults.
                Settings.getDefaultInstance()
            }

            5 -> {
                // The placement scope is cast, nothing is placed, and Unit is returned.
                val scope = value as Placeable.PlacementScope
                unit
            }

            // The value is returned as is.
            6 -> value
            7 -> {
                // Wraps the string in braces, so "abc" becomes "{abc}" and an empty string becomes
                // "{}".
                val s = value as String
                "{" + s + "}"
            }
            // Returns the pair's first component, which is null when the pair holds null there.
            // Kinds 8 and 9 behave identically.
            8 -> (value as Pair<*, *>).first
            9 -> (value as Pair<*, *>).first
            else -> {
                // Any `kind` not matched above lands here and gets the same brace-wrapping as kind
                // 7. A non-String input throws ClassCastException.
                val s = value as String
                "{" + s + "}"
            }
        }
    }
}
