/*
 * Upgrades a Room database schema one step per instance. The version field picks which SQL batch
 * migrate runs, separately from the start and end versions given to Room. Every batch ends by
 * creating a view named AdjustedUsageReportEntity over app_usage_report_v3 that splits usage
 * intervals at local midnight, so each output row lies within one local calendar day. Batches 1 to
 * 3 and the default first drop that view, because their CREATE VIEW statements carry no IF NOT
 * EXISTS and would fail on an existing view. Batch 0 also adds a column to usage_alert, and batch
 * 1 creates the BreakTimeEntity table.
 */
package app.dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema migration step; {@code version} selects which set of statements is run.
 * Most steps drop and re-create the AdjustedUsageReportEntity view.
 */
public final class AdjustedUsageReportMigration extends Migration {
    /**
     * Chooses the branch in migrate: 0, 1, 2 and 3 each have their own branch, and any other
     * value, negative ones included, runs the default recursive view.
     */
    public final int version;

    /**
     * startVersion and endVersion go only to Room's Migration, which uses them to place this step
     * on the upgrade path; version is stored separately, so the SQL that runs does not depend on
     * those two numbers.
     */
    public AdjustedUsageReportMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    /**
     * Every statement runs through execSQL, so a SQL error surfaces as an exception and the step
     * does not complete.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (version) {
            // Only this batch creates the view without dropping it first, so it needs a schema in
            // which the view does not exist yet.
            case 0:
                // SQLite accepts a NOT NULL column in ADD COLUMN only when it has a non-null
                // default, so existing usage_alert rows get modifiedAt = 0.
                db.execSQL("ALTER TABLE `usage_alert` ADD COLUMN `modifiedAt` INTEGER NOT NULL DEFAULT 0");
                // Builds the view from two halves joined with UNION. Times are shifted to local
                // wall-clock seconds, clipped, shifted back with 'utc' and multiplied by 1000, so
                // milliseconds are dropped. The first half keeps the part on the end's local day,
                // from the later of start and that day's midnight up to end. The second keeps the
                // part on the start's local day, from start up to one second before the next
                // midnight. Example: 23:00 day 1 to 01:00 day 2 gives 23:00–23:59:59 and
                // 00:00–01:00. A same-day row yields identical rows from both halves, and UNION
                // collapses them into one.
                db.execSQL("CREATE VIEW `AdjustedUsageReportEntity` AS SELECT uid, package_id, app_name, (CAST (strftime('%s', MIN(temp_end_time, temp_start_time), 'unixepoch', 'utc') AS INTEGER)) * 1000 AS start_time, (CAST (strftime('%s', MAX(temp_end_time, temp_start_time), 'unixepoch', 'utc') AS INTEGER)) * 1000 AS end_time, is_sent FROM ( SELECT uid, (CAST (strftime('%s', end_time / 1000, 'unixepoch', 'localtime') AS INTEGER)) as temp_end_time, MAX( (CAST (strftime('%s', start_time / 1000, 'unixepoch', 'localtime') AS INTEGER)), (CAST (strftime('%s', datetime(end_time / 1000, 'unixepoch', 'localtime', 'start of day')) AS INTEGER)) ) AS temp_start_time, package_id, app_name, is_sent FROM app_usage_report_v3 ) UNION SELECT uid, package_id, app_name, (CAST (strftime('%s', MIN(temp_end_time, temp_start_time), 'unixepoch', 'utc') AS INTEGER)) * 1000 AS start_time, (CAST (strftime('%s', MAX(temp_end_time, temp_start_time), 'unixepoch', 'utc') AS INTEGER)) * 1000 AS end_time, is_sent FROM ( SELECT uid, (CAST (strftime('%s', start_time / 1000, 'unixepoch','localtime') AS INTEGER)) as temp_start_time, MIN( (CAST (strftime('%s', end_time / 1000, 'unixepoch','localtime') AS INTEGER)), (CAST (strftime('%s', datetime(start_time / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')) as INTEGER) - 1) ) as temp_end_time, package_id, app_name, is_sent FROM app_usage_report_v3 )");
                return;
            case 1:
                db.execSQL("DROP VIEW AdjustedUsageReportEntity");

                // IF NOT EXISTS makes this a no-op when the table is already there; id is
                // AUTOINCREMENT, so SQLite hands out increasing ids and never reuses a deleted
                // one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BreakTimeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `value` INTEGER NOT NULL)");

                // Same view text as batch 0, so apart from the new table this batch leaves the
                // schema as it was.
                db.execSQL("CREATE VIEW `AdjustedUsageReportEntity` AS SELECT uid, package_id, app_name, (CAST (strftime('%s', MIN(temp_end_time, temp_start_time), 'unixepoch', 'utc') AS INTEGER)) * 1000 AS start_time, (CAST (strftime('%s', MAX(temp_end_time, temp_start_time), 'unixepoch', 'utc') AS INTEGER)) * 1000 AS end_time, is_sent FROM ( SELECT uid, (CAST (strftime('%s', end_time / 1000, 'unixepoch', 'localtime') AS INTEGER)) as temp_end_time, MAX( (CAST (strftime('%s', start_time / 1000, 'unixepoch', 'localtime') AS INTEGER)), (CAST (strftime('%s', datetime(end_time / 1000, 'unixepoch', 'localtime', 'start of day')) AS INTEGER)) ) AS temp_start_time, package_id, app_name, is_sent FROM app_usage_report_v3 ) UNION SELECT uid, package_id, app_name, (CAST (strftime('%s', MIN(temp_end_time, temp_start_time), 'unixepoch', 'utc') AS INTEGER)) * 1000 AS start_time, (CAST (strftime('%s', MAX(temp_end_time, temp_start_time), 'unixepoch', 'utc') AS INTEGER)) * 1000 AS end_time, is_sent FROM ( SELECT uid, (CAST (strftime('%s', start_time / 1000, 'unixepoch','localtime') AS INTEGER)) as temp_start_time, MIN( (CAST (strftime('%s', end_time / 1000, 'unixepoch','localtime') AS INTEGER)), (CAST (strftime('%s', datetime(start_time / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')) as INTEGER) - 1) ) as temp_end_time, package_id, app_name, is_sent FROM app_usage_report_v3 )");
                return;
            // In this batch the third part subtracts 1 from a millisecond value, so the start-day
            // piece ends at 23:59:59.999 instead of batch 0's 23:59:59.
            case 2:
                db.execSQL("DROP VIEW AdjustedUsageReportEntity");
                // Renames every column with an adjusted_ prefix and uses three parts joined with
                // UNION ALL. Their WHERE clauses keep same-day and cross-day rows apart, so
                // nothing is duplicated. Same-day rows pass unchanged. For cross-day rows, the
                // second part gives the end-day piece and the third the start-day piece, clipped
                // as in batch 0 but at millisecond precision. Each time is built from the '%s'
                // seconds text followed by the three millisecond digits that substr(..., 4) cuts
                // from '%f' (SS.SSS). The + 0.00 makes the division by 1000 real, so those digits
                // survive.
                db.execSQL("CREATE VIEW `AdjustedUsageReportEntity` AS SELECT * FROM (\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        start_time AS adjusted_start_time,\n        end_time AS adjusted_end_time\n        FROM app_usage_report_v3 \n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') == DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )\n        UNION ALL\n        SELECT * FROM(\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        (CAST ((strftime('%s', (MIN((CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), MAX( (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')) || substr(strftime('%f', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')), 4)) AS INTEGER)) )) + 0.00) / 1000, 'unixepoch', 'utc') || substr(strftime('%f', (MIN((CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), MAX( (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')) || substr(strftime('%f', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')), 4)) AS INTEGER)) )) + 0.00) / 1000, 'unixepoch', 'utc'), 4)) AS INTEGER)) AS adjusted_start_time, \n        (CAST ((strftime('%s', (MAX((CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), MAX( (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')) || substr(strftime('%f', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')), 4)) AS INTEGER)) )) + 0.00) / 1000, 'unixepoch', 'utc') || substr(strftime('%f', (MAX((CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), MAX( (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')) || substr(strftime('%f', datetime((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day')), 4)) AS INTEGER)) )) + 0.00) / 1000, 'unixepoch', 'utc'), 4)) AS INTEGER)) AS adjusted_end_time \n        FROM app_usage_report_v3\n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )\n        UNION ALL \n        SELECT * FROM(\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        (CAST ((strftime('%s', (MIN(MIN( (CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')) || substr(strftime('%f', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')), 4)) AS INTEGER) - 1) ), (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER))) + 0.00) / 1000, 'unixepoch', 'utc') || substr(strftime('%f', (MIN(MIN( (CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')) || substr(strftime('%f', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')), 4)) AS INTEGER) - 1) ), (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER))) + 0.00) / 1000, 'unixepoch', 'utc'), 4)) AS INTEGER)) adjusted_start_time, \n        (CAST ((strftime('%s', (MAX(MIN( (CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')) || substr(strftime('%f', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')), 4)) AS INTEGER) - 1) ), (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER))) + 0.00) / 1000, 'unixepoch', 'utc') || substr(strftime('%f', (MAX(MIN( (CAST ((strftime('%s', (end_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (end_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER)), (CAST ((strftime('%s', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')) || substr(strftime('%f', datetime((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day')), 4)) AS INTEGER) - 1) ), (CAST ((strftime('%s', (start_time + 0.00) / 1000, 'unixepoch', 'localtime') || substr(strftime('%f', (start_time + 0.00) / 1000, 'unixepoch', 'localtime'), 4)) AS INTEGER))) + 0.00) / 1000, 'unixepoch', 'utc'), 4)) AS INTEGER)) adjusted_end_time \n        FROM app_usage_report_v3\n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )");
                return;
            case 3:
                db.execSQL("DROP VIEW AdjustedUsageReportEntity");
                // Same three-part layout as batch 2 with simpler arithmetic. The julianday of a
                // local midnight, shifted back by 'utc', minus 2440587.5 (the Julian day of the
                // Unix epoch), times 86,400,000 gives Unix milliseconds. The end-day piece runs
                // from that day's midnight to end_time, and the start-day piece from start_time to
                // the next midnight minus 0.001 second. ROUND before CAST stops floating-point
                // error from truncating a value just under a whole millisecond. Example: 22:00 day
                // 1 to 02:00 day 2 gives 22:00–23:59:59.999 and 00:00–02:00.
                db.execSQL("CREATE VIEW `AdjustedUsageReportEntity` AS SELECT * FROM (\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        start_time AS adjusted_start_time,\n        end_time AS adjusted_end_time\n        FROM app_usage_report_v3 \n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') == DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )\n        UNION ALL\n        SELECT * FROM(\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        CAST (ROUND ((julianday((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER) AS adjusted_start_time,\n        end_time AS adjusted_end_time \n        FROM app_usage_report_v3\n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )\n        UNION ALL \n        SELECT * FROM(\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        start_time AS adjusted_start_time, \n        CAST (ROUND ((julianday((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day', '-0.001 second', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER) AS adjusted_end_time \n        FROM app_usage_report_v3\n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )");
                // break leaves the switch just as return does in the earlier branches, since
                // migrate has no code after the switch.
                break;
            default:
                // Replaces the three-part view with one that also emits a row for each whole local
                // day between start and end; batches 0 to 3 produce only the start-day and end-day
                // pieces.
                db.execSQL("DROP VIEW AdjustedUsageReportEntity");
                // The recursive CTE seeds each cross-day row with d set to the local day
                // difference minus one, plus the start-day piece (start_time to the next midnight
                // minus 0.001 s). Each step takes a row with d ≥ 0 and emits, with d - 1, the day
                // d days before the end's local day, from its midnight to its last millisecond, or
                // to end_time when d = 0. A row with d = -1 stops the recursion. Example: 22:00
                // day 1 to 02:00 day 3 gives d = 1 and the pieces 22:00–23:59:59.999 on day 1, all
                // of day 2, and 00:00–02:00 on day 3.
                db.execSQL(
                        "CREATE VIEW `AdjustedUsageReportEntity` AS WITH RECURSIVE\n" +
                                "            result(\n" +
                                "                d,\n" +
                                "                adjusted_package_id,\n" +
                                "                adjusted_start_time,\n" +
                                "                end_time,\n" +
                                "                adjusted_end_time,\n" +
                                "                adjusted_uid,\n" +
                                "                adjusted_is_sent,\n" +
                                "                adjusted_app_name\n" +
                                "            ) AS (\n" +
                                "                SELECT\n" +
                                "                    (julianday(DATE(end_time / 1000, 'unixepoch', 'localtime')) - julianday(DATE(start_time / 1000, 'unixepoch', 'localtime')) - 1) AS d,\n" +
                                "                    package_id AS adjusted_package_id,\n" +
                                "                    start_time,\n" +
                                "                    end_time,\n" +
                                "                    CAST (ROUND ((julianday((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day', '-0.001 second', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER) AS adjusted_end_time,\n" +
                                "                    uid AS adjusted_uid,\n" +
                                "                    is_sent AS adjusted_is_sent,\n" +
                                "                    app_name AS adjusted_app_name\n" +
                                "                FROM (\n" +
                                "                    SELECT *\n" +
                                "                    FROM app_usage_report_v3\n" +
                                "                    WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n" +
                                "                    ORDER BY 1\n" +
                                "                )\n" +
                                "                UNION ALL\n" +
                                "                SELECT\n" +
                                "                    d - 1,\n" +
                                "                    adjusted_package_id,\n" +
                                "                    CAST (ROUND ((julianday((end_time + 0.00) / 1000, 'unixepoch', 'localtime', ('-' || CAST(d AS VARCHAR) || ' days'), 'start of day', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER) AS adjusted_start_time,\n" +
                                "                    end_time,\n" +
                                "                    CASE WHEN d = 0\n" +
                                "                    THEN end_time\n" +
                                "                    ELSE CAST (ROUND ((julianday((end_time + 0.00) / 1000, 'unixepoch', 'localtime', ('-' || CAST(d AS VARCHAR) || ' days'), 'start of day', '+1 day', '-0.001 second', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER)\n" +
                                "                    END AS adjusted_end_time,\n" +
                                "                    adjusted_uid,\n" +
                                "                    adjusted_is_sent,\n" +
                                "                    adjusted_app_name\n" +
                                "                FROM result\n" +
                                "                WHERE d >= 0\n" +
                                "            )\n" +
                                "        SELECT\n" +
                                "            adjusted_uid,\n" +
                                "            adjusted_package_id,\n" +
                                "            adjusted_app_name,\n" +
                                "            adjusted_is_sent,\n" +
                                "            adjusted_start_time,\n" +
                                "            adjusted_end_time\n" +
                                "        FROM result\n" +
                                "        UNION ALL\n" +
                                "        SELECT\n" +
                                "            uid AS adjusted_uid,\n" +
                                "            package_id AS adjusted_package_id,\n" +
                                "            app_name AS adjusted_app_name,\n" +
                                "            is_sent AS adjusted_is_sent,\n" +
                                "            start_time AS adjusted_start_time,\n" +
                                "            end_time AS adjusted_end_time\n" +
                                "        FROM app_usage_report_v3\n" +
                                "        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') == DATE(end_time / 1000, 'unixepoch', 'localtime')\n" +
                                "        ORDER BY 1"
                );
                // The view this batch creates exposes only the six adjusted_ columns, leaving out
                // the CTE's helper columns d and end_time. It adds same-day rows unchanged and
                // orders the whole result by its first column, adjusted_uid. Because d comes from
                // a julianday difference it is real, so the spliced modifier reads like '-1.0
                // days'.
                break;
        }
    }
}
