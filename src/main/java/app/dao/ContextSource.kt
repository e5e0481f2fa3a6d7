/*
 * Describes a Room database schema at version 29 and carries out the lifecycle hooks that
 * RoomOpenHelper calls for it. createAllTables builds every table, index and the
 * AdjustedUsageReportEntity view in batches, then records an identity hash; dropAllTables removes
 * the same objects and tells the registered callbacks. onOpen turns on foreign-key enforcement
 * before the database object and its callbacks see the connection. onValidateSchema rebuilds the
 * expected description of each table and the view, reads the live one, and stops at the first
 * mismatch, so any change to a CREATE statement must be mirrored in its validation block, and the
 * reverse.
 */
package app.dao

import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase_Impl

// Schema version 29
class ContextSource(val database: QualityTimeDatabase_Impl) : RoomOpenHelper.Delegate(29) {
    /**
     * Statements run strictly in the order given. self_locks_v2 declares a foreign key to
     * lock_profiles_v2 before that table exists; SQLite only resolves foreign keys when rows are
     * written, so this order is accepted. The view must come after app_usage_report_v3, because it
     * selects from that table. Tables and indexes use IF NOT EXISTS, so they are left untouched if
     * already present.
     */
    override fun createAllTables(database: SupportSQLiteDatabase) {
        execAll(database,
                "CREATE TABLE IF NOT EXISTS `ifttt_triggers` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT NOT NULL, `type` TEXT NOT NULL, `opt_pkg` TEXT, `value` INTEGER NOT NULL, `enabled` INTEGER NOT NULL DEFAULT 1)",
                "CREATE INDEX IF NOT EXISTS `index_ifttt_triggers_type_opt_pkg` ON `ifttt_triggers` (`type`, `opt_pkg`)",
                "CREATE TABLE IF NOT EXISTS `self_locks_v2` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER, `display_name` TEXT NOT NULL, `arguments` TEXT, `enabled` INTEGER DEFAULT 0, `profile` INTEGER, `last_manual_exit_timestamp` INTEGER DEFAULT -1, FOREIGN KEY(`profile`) REFERENCES `lock_profiles_v2`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_self_locks_v2_profile` ON `self_locks_v2` (`profile`)")
        // The DEFAULT values here (for example exit_penalty_value 30000, icon 'None', title '')
        // are compared as text by onValidateSchema. Changing one here without changing the
        // matching column description there makes validation fail.
        execAll(database,
                "CREATE TABLE IF NOT EXISTS `lock_profiles_v2` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `display_name` TEXT NOT NULL, `permitted_apps` TEXT NOT NULL, `exit_penalty` INTEGER NOT NULL DEFAULT 0, `exit_penalty_value` INTEGER NOT NULL DEFAULT 30000, `stop_notifications` INTEGER NOT NULL DEFAULT 0, `block_calls` INTEGER NOT NULL DEFAULT 0, `user_attempt_to_invoke_block` INTEGER NOT NULL DEFAULT 0, `auto_reply` INTEGER NOT NULL DEFAULT 0, `auto_reply_message` TEXT, `permitted_contacts` TEXT, `allowEditPermittedApps` INTEGER NOT NULL DEFAULT 0, `icon` TEXT NOT NULL DEFAULT 'None', `isDefault` INTEGER NOT NULL DEFAULT 0)",
                "CREATE TABLE IF NOT EXISTS `muted_notifications` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp_gmt` INTEGER NOT NULL, `block_end_gmt` INTEGER, `value` TEXT NOT NULL, `type` INTEGER NOT NULL, `is_read` INTEGER, `title` TEXT NOT NULL DEFAULT '', `text` TEXT NOT NULL, `subText` TEXT NOT NULL)",
                "CREATE INDEX IF NOT EXISTS `index_muted_notifications_is_read_timestamp_gmt` ON `muted_notifications` (`is_read`, `timestamp_gmt`)",
                "CREATE INDEX IF NOT EXISTS `index_muted_notifications_timestamp_gmt` ON `muted_notifications` (`timestamp_gmt`)")
        // screen_unlock_count uses date as its single INTEGER primary key, so it holds at most one
        // row per date value. need_remind defaults to 1 when an insert leaves it out.
        execAll(database,
                "CREATE INDEX IF NOT EXISTS `index_muted_notifications_block_end_gmt` ON `muted_notifications` (`block_end_gmt`)",
                "CREATE INDEX IF NOT EXISTS `index_muted_notifications_is_read` ON `muted_notifications` (`is_read`)",
                "CREATE TABLE IF NOT EXISTS `screen_unlock_count` (`date` INTEGER, `unlock_count` INTEGER, `is_sent` INTEGER, `need_remind` INTEGER DEFAULT 1, PRIMARY KEY(`date`))",
                "CREATE INDEX IF NOT EXISTS `index_screen_unlock_count_is_sent_date` ON `screen_unlock_count` (`is_sent`, `date`)")
        // The (current_day_of_week, pkg_name) index is not unique, so several counter rows can
        // share the same day and package.
        execAll(database,
                "CREATE TABLE IF NOT EXISTS `usage_time_counters` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `pkg_name` TEXT, `current_day_of_week` TEXT NOT NULL, `elapsed_time` INTEGER DEFAULT 0, `elapsed_ifttt_time` INTEGER DEFAULT 0, `last_checked_gmt` INTEGER DEFAULT 0, `need_remind` INTEGER DEFAULT 1)",
                "CREATE INDEX IF NOT EXISTS `index_usage_time_counters_current_day_of_week_pkg_name` ON `usage_time_counters` (`current_day_of_week`, `pkg_name`)",
                "CREATE TABLE IF NOT EXISTS `usage_alert` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `value` INTEGER NOT NULL, `extras` TEXT, `enabled` INTEGER NOT NULL DEFAULT 1, `modifiedAt` INTEGER NOT NULL DEFAULT 0)",
                "CREATE INDEX IF NOT EXISTS `index_usage_alert_type` ON `usage_alert` (`type`)")
        // app_usage_report_v3 is keyed by the text uid. Its start_time and end_time hold epoch
        // milliseconds, as the view's division by 1000 before 'unixepoch' shows.
        execAll(database,
                "CREATE INDEX IF NOT EXISTS `index_usage_alert_extras` ON `usage_alert` (`extras`)",
                "CREATE TABLE IF NOT EXISTS `app_usage_report_v3` (`uid` TEXT NOT NULL, `package_id` TEXT, `app_name` TEXT, `start_time` INTEGER, `end_time` INTEGER, `is_sent` INTEGER, PRIMARY KEY(`uid`))",
                "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_start_time_end_time` ON `app_usage_report_v3` (`start_time`, `end_time`)",
                "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_package_id` ON `app_usage_report_v3` (`package_id`)")
        // MissionEntity, unlike the tables with _id keys, declares its id NOT NULL. That is why
        // its validation entry marks id as notNull.
        execAll(database,
                "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_app_name` ON `app_usage_report_v3` (`app_name`)",
                "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_start_time` ON `app_usage_report_v3` (`start_time`)",
                "CREATE INDEX IF NOT EXISTS `index_app_usage_report_v3_end_time` ON `app_usage_report_v3` (`end_time`)",
                "CREATE TABLE IF NOT EXISTS `MissionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER, `packageName` TEXT NOT NULL, `value` INTEGER NOT NULL)")
        // The view splits each usage row at local midnight. Rows whose start and end fall on the
        // same local date pass through unchanged. Rows that span dates appear twice: once with
        // start moved to the start of end's local day, and once with end moved to the last
        // millisecond of start's local day. Example: 23:30 day 1 to 00:20 day 2 becomes
        // 00:00–00:20 on day 2 plus 23:30–23:59:59.999 on day 1. Rows with a NULL start_time or
        // end_time make DATE() NULL, so they appear in no branch.
        execAll(database,
                "CREATE INDEX IF NOT EXISTS `index_MissionEntity_startTime` ON `MissionEntity` (`startTime`)",
                "CREATE TABLE IF NOT EXISTS `BreakTimeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `value` INTEGER NOT NULL)",
                "CREATE INDEX IF NOT EXISTS `index_BreakTimeEntity_date` ON `BreakTimeEntity` (`date`)",
                "CREATE VIEW `AdjustedUsageReportEntity` AS SELECT * FROM (\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        start_time AS adjusted_start_time,\n        end_time AS adjusted_end_time\n        FROM app_usage_report_v3 \n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') == DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )\n        UNION ALL\n        SELECT * FROM(\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        CAST (ROUND ((julianday((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER) AS adjusted_start_time,\n        end_time AS adjusted_end_time \n        FROM app_usage_report_v3\n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )\n        UNION ALL \n        SELECT * FROM(\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        start_time AS adjusted_start_time, \n        CAST (ROUND ((julianday((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day', '-0.001 second', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER) AS adjusted_end_time \n        FROM app_usage_report_v3\n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )")
        // Records the schema identity hash in a fixed row. INSERT OR REPLACE overwrites that row
        // on repeated runs instead of failing on the primary key.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5374d38ebed8c00a71588596d74dac27')")
    }

    /**
     * Drops every table and then the view. self_locks_v2 is dropped before lock_profiles_v2. With
     * foreign keys on, dropping a parent table first deletes its rows, which would cascade into a
     * child table that still existed.
     */
    override fun dropAllTables(database: SupportSQLiteDatabase) {
        execAll(database, "DROP TABLE IF EXISTS `ifttt_triggers`",
                "DROP TABLE IF EXISTS `self_locks_v2`", "DROP TABLE IF EXISTS `lock_profiles_v2`",
                "DROP TABLE IF EXISTS `muted_notifications`")
        execAll(database, "DROP TABLE IF EXISTS `screen_unlock_count`",
                "DROP TABLE IF EXISTS `usage_time_counters`", "DROP TABLE IF EXISTS `usage_alert`",
                "DROP TABLE IF EXISTS `app_usage_report_v3`")
        // The view is dropped after its source table. SQLite allows a view to outlive its table
        // briefly, but it cannot be queried until it is dropped or the table is recreated.
        database.execSQL("DROP TABLE IF EXISTS `MissionEntity`")
        database.execSQL("DROP TABLE IF EXISTS `BreakTimeEntity`")
        database.execSQL("DROP VIEW IF EXISTS `AdjustedUsageReportEntity`")
        // Inside these methods, the parameter `database` is the SQL connection, while
        // `this.database` is the constructor's database object. Callbacks come from the object,
        // and SQL runs on the connection. The list may be null, and then no callback is told.
        val callbacks = this.database.callbacks;
        if (callbacks != null) {
            for (callback in callbacks) {
                // Each registered callback receives the same connection, in list order, after all
                // drops have run.
                callback.onDestructiveMigration(database);
            }
        }
    }

    /**
     * Only forwards creation to the callbacks. The tables themselves are built in createAllTables.
     */
    override fun onCreate(database: SupportSQLiteDatabase) {
        val callbacks = this.database.callbacks;
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onCreate(database);
            }
        }
    }

    /**
     * Foreign keys are enabled first, so onDatabaseOpened and every callback already work with
     * cascade enforcement on. The database object is told before the user callbacks run.
     */
    override fun onOpen(database: SupportSQLiteDatabase) {
        database.execSQL("PRAGMA foreign_keys = ON");
        this.database.onDatabaseOpened(database);
        val callbacks = this.database.callbacks;
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onOpen(database);
            }
        }
    }

    /**
     * No work is needed before migrations run.
     */
    override fun onPreMigrate(database: SupportSQLiteDatabase) {}

    override fun onPostMigrate(database: SupportSQLiteDatabase) {
        // After migrations, removes any full-text sync triggers that Room's helper finds, so they
        // do not linger in the migrated database.
        dropFtsSyncTriggers(database);
    }

    /**
     * Validation checks each table in a fixed order and returns at the first difference, so a
     * report names only one object even if several differ. Each column is described as (name,
     * declared type, notNull, primary-key position with 0 for none, default as SQL text, origin).
     * An index is described as (name, unique, columns, orders). A foreign key is described as
     * (referenced table, onDelete, onUpdate, local columns, referenced columns).
     */
    override fun onValidateSchema(database: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The map capacity matches the table's column count. It is only a sizing hint and does not
        // affect the comparison.
        val _columnsIftttTriggers = HashMap<String, TableInfo.Column>(6);
        // _id is position 1 of the primary key but notNull false, because the CREATE statement
        // declares it without NOT NULL.
        _columnsIftttTriggers.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIftttTriggers.put("uid", TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIftttTriggers.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIftttTriggers.put("opt_pkg", TableInfo.Column("opt_pkg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIftttTriggers.put("value", TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "1" is the SQL text from DEFAULT 1 in the CREATE statement, not a number. It
        // must stay textually equal for validation to pass.
        _columnsIftttTriggers.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // An empty set still takes part in the comparison, so a live table with any foreign key
        // would fail here.
        val _foreignKeysIftttTriggers = HashSet<TableInfo.ForeignKey>(0);
        val _indicesIftttTriggers = HashSet<TableInfo.Index>(1);
        // Column order in the index matters: an index on (opt_pkg, type) would not match this one.
        _indicesIftttTriggers.add(TableInfo.Index("index_ifttt_triggers_type_opt_pkg", false, listOf("type", "opt_pkg"), listOf("ASC", "ASC")));
        val _infoIftttTriggers = TableInfo("ifttt_triggers", _columnsIftttTriggers, _foreignKeysIftttTriggers, _indicesIftttTriggers);
        // Reads how the table actually looks in the open database, including columns, foreign keys
        // and indexes, for comparison with the expected description.
        val _existingIftttTriggers = TableInfo.read(database, "ifttt_triggers");
        // Any difference in columns, defaults, nullability, keys or indexes fails the check. The
        // message includes both descriptions so the differing part can be found by eye.
        if (_infoIftttTriggers != _existingIftttTriggers) {
            return RoomOpenHelper.ValidationResult(false, "ifttt_triggers(com.fenvarex.appdetox.qualitytime.core.database.model.IftttTriggerEntity).\n"
                    + " Expected:\n" + _infoIftttTriggers + "\n"
                    + " Found:\n" + _existingIftttTriggers);
        }
        // Seven columns, matching the self_locks_v2 CREATE statement. enabled and
        // last_manual_exit_timestamp carry defaults of "0" and "-1" as text.
        val _columnsSelfLocksV2 = HashMap<String, TableInfo.Column>(7);
        _columnsSelfLocksV2.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelfLocksV2.put("type", TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelfLocksV2.put("display_name", TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelfLocksV2.put("arguments", TableInfo.Column("arguments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelfLocksV2.put("enabled", TableInfo.Column("enabled", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSelfLocksV2.put("profile", TableInfo.Column("profile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelfLocksV2.put("last_manual_exit_timestamp", TableInfo.Column("last_manual_exit_timestamp", "INTEGER", false, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        val _foreignKeysSelfLocksV2 = HashSet<TableInfo.ForeignKey>(1);
        // Describes the profile foreign key: deleting a lock_profiles_v2 row cascades, while
        // updating its _id takes no action. This matches the FOREIGN KEY clause in
        // createAllTables.
        _foreignKeysSelfLocksV2.add(TableInfo.ForeignKey("lock_profiles_v2", "CASCADE", "NO ACTION", listOf("profile"), listOf("_id")));
        val _indicesSelfLocksV2 = HashSet<TableInfo.Index>(1);
        _indicesSelfLocksV2.add(TableInfo.Index("index_self_locks_v2_profile", false, listOf("profile"), listOf("ASC")));
        val _infoSelfLocksV2 = TableInfo("self_locks_v2", _columnsSelfLocksV2, _foreignKeysSelfLocksV2, _indicesSelfLocksV2);
        val _existingSelfLocksV2 = TableInfo.read(database, "self_locks_v2");
        if (_infoSelfLocksV2 != _existingSelfLocksV2) {
            return RoomOpenHelper.ValidationResult(false, "self_locks_v2(com.fenvarex.appdetox.qualitytime.core.database.model.LockEntity).\n"
                    + " Expected:\n" + _infoSelfLocksV2 + "\n"
                    + " Found:\n" + _existingSelfLocksV2);
        }
        // Fourteen columns. Nine carry text defaults, which must equal the DEFAULT clauses of
        // lock_profiles_v2 exactly.
        val _columnsLockProfilesV2 = HashMap<String, TableInfo.Column>(14);
        _columnsLockProfilesV2.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockProfilesV2.put("display_name", TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockProfilesV2.put("permitted_apps", TableInfo.Column("permitted_apps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockProfilesV2.put("exit_penalty", TableInfo.Column("exit_penalty", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLockProfilesV2.put("exit_penalty_value", TableInfo.Column("exit_penalty_value", "INTEGER", true, 0, "30000", TableInfo.CREATED_FROM_ENTITY));
        _columnsLockProfilesV2.put("stop_notifications", TableInfo.Column("stop_notifications", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLockProfilesV2.put("block_calls", TableInfo.Column("block_calls", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLockProfilesV2.put("user_attempt_to_invoke_block", TableInfo.Column("user_attempt_to_invoke_block", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLockProfilesV2.put("auto_reply", TableInfo.Column("auto_reply", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLockProfilesV2.put("auto_reply_message", TableInfo.Column("auto_reply_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockProfilesV2.put("permitted_contacts", TableInfo.Column("permitted_contacts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockProfilesV2.put("allowEditPermittedApps", TableInfo.Column("allowEditPermittedApps", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The default keeps its SQL quotes, "'None'", because the stored default is the literal
        // SQL text and not the bare string.
        _columnsLockProfilesV2.put("icon", TableInfo.Column("icon", "TEXT", true, 0, "'None'", TableInfo.CREATED_FROM_ENTITY));
        _columnsLockProfilesV2.put("isDefault", TableInfo.Column("isDefault", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // lock_profiles_v2 has no foreign keys or indexes of its own. It is only the parent side
        // of the self_locks_v2 key, which is checked with that table.
        val _foreignKeysLockProfilesV2 = HashSet<TableInfo.ForeignKey>(0);
        val _indicesLockProfilesV2 = HashSet<TableInfo.Index>(0);
        val _infoLockProfilesV2 = TableInfo("lock_profiles_v2", _columnsLockProfilesV2, _foreignKeysLockProfilesV2, _indicesLockProfilesV2);
        val _existingLockProfilesV2 = TableInfo.read(database, "lock_profiles_v2");
        if (_infoLockProfilesV2 != _existingLockProfilesV2) {
            return RoomOpenHelper.ValidationResult(false, "lock_profiles_v2(com.fenvarex.appdetox.qualitytime.core.database.model.LockProfilesV2Entity).\n"
                    + " Expected:\n" + _infoLockProfilesV2 + "\n"
                    + " Found:\n" + _existingLockProfilesV2);
        }
        // title is the only column here with a default. It is the empty SQL string literal,
        // written with its quotes.
        val _columnsMutedNotifications = HashMap<String, TableInfo.Column>(9);
        _columnsMutedNotifications.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMutedNotifications.put("timestamp_gmt", TableInfo.Column("timestamp_gmt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMutedNotifications.put("block_end_gmt", TableInfo.Column("block_end_gmt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMutedNotifications.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMutedNotifications.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMutedNotifications.put("is_read", TableInfo.Column("is_read", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMutedNotifications.put("title", TableInfo.Column("title", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMutedNotifications.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMutedNotifications.put("subText", TableInfo.Column("subText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        val _foreignKeysMutedNotifications = HashSet<TableInfo.ForeignKey>(0);
        // Four indexes, split across two createAllTables batches. All four must exist for the set
        // to match.
        val _indicesMutedNotifications = HashSet<TableInfo.Index>(4);
        _indicesMutedNotifications.add(TableInfo.Index("index_muted_notifications_is_read_timestamp_gmt", false, listOf("is_read", "timestamp_gmt"), listOf("ASC", "ASC")));
        _indicesMutedNotifications.add(TableInfo.Index("index_muted_notifications_timestamp_gmt", false, listOf("timestamp_gmt"), listOf("ASC")));
        _indicesMutedNotifications.add(TableInfo.Index("index_muted_notifications_block_end_gmt", false, listOf("block_end_gmt"), listOf("ASC")));
        _indicesMutedNotifications.add(TableInfo.Index("index_muted_notifications_is_read", false, listOf("is_read"), listOf("ASC")));
        val _infoMutedNotifications = TableInfo("muted_notifications", _columnsMutedNotifications, _foreignKeysMutedNotifications, _indicesMutedNotifications);
        val _existingMutedNotifications = TableInfo.read(database, "muted_notifications");
        if (_infoMutedNotifications != _existingMutedNotifications) {
            return RoomOpenHelper.ValidationResult(false, "muted_notifications(com.fenvarex.appdetox.qualitytime.core.database.model.MutedNotificationsEntity).\n"
                    + " Expected:\n" + _infoMutedNotifications + "\n"
                    + " Found:\n" + _existingMutedNotifications);
        }
        // The table is keyed by date alone. date is position 1 of the primary key and nullable,
        // because it is declared without NOT NULL.
        val _columnsScreenUnlockCount = HashMap<String, TableInfo.Column>(4);
        _columnsScreenUnlockCount.put("date", TableInfo.Column("date", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenUnlockCount.put("unlock_count", TableInfo.Column("unlock_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenUnlockCount.put("is_sent", TableInfo.Column("is_sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenUnlockCount.put("need_remind", TableInfo.Column("need_remind", "INTEGER", false, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        val _foreignKeysScreenUnlockCount = HashSet<TableInfo.ForeignKey>(0);
        val _indicesScreenUnlockCount = HashSet<TableInfo.Index>(1);
        _indicesScreenUnlockCount.add(TableInfo.Index("index_screen_unlock_count_is_sent_date", false, listOf("is_sent", "date"), listOf("ASC", "ASC")));
        val _infoScreenUnlockCount = TableInfo("screen_unlock_count", _columnsScreenUnlockCount, _foreignKeysScreenUnlockCount, _indicesScreenUnlockCount);
        val _existingScreenUnlockCount = TableInfo.read(database, "screen_unlock_count");
        if (_infoScreenUnlockCount != _existingScreenUnlockCount) {
            return RoomOpenHelper.ValidationResult(false, "screen_unlock_count(com.fenvarex.appdetox.qualitytime.core.database.model.QTUnlocksCountEntity).\n"
                    + " Expected:\n" + _infoScreenUnlockCount + "\n"
                    + " Found:\n" + _existingScreenUnlockCount);
        }
        // Only current_day_of_week is NOT NULL. The counter columns are nullable but default to 0,
        // and need_remind defaults to 1.
        val _columnsUsageTimeCounters = HashMap<String, TableInfo.Column>(7);
        _columnsUsageTimeCounters.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageTimeCounters.put("pkg_name", TableInfo.Column("pkg_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageTimeCounters.put("current_day_of_week", TableInfo.Column("current_day_of_week", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageTimeCounters.put("elapsed_time", TableInfo.Column("elapsed_time", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageTimeCounters.put("elapsed_ifttt_time", TableInfo.Column("elapsed_ifttt_time", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageTimeCounters.put("last_checked_gmt", TableInfo.Column("last_checked_gmt", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageTimeCounters.put("need_remind", TableInfo.Column("need_remind", "INTEGER", false, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        val _foreignKeysUsageTimeCounters = HashSet<TableInfo.ForeignKey>(0);
        val _indicesUsageTimeCounters = HashSet<TableInfo.Index>(1);
        _indicesUsageTimeCounters.add(TableInfo.Index("index_usage_time_counters_current_day_of_week_pkg_name", false, listOf("current_day_of_week", "pkg_name"), listOf("ASC", "ASC")));
        val _infoUsageTimeCounters = TableInfo("usage_time_counters", _columnsUsageTimeCounters, _foreignKeysUsageTimeCounters, _indicesUsageTimeCounters);
        val _existingUsageTimeCounters = TableInfo.read(database, "usage_time_counters");
        if (_infoUsageTimeCounters != _existingUsageTimeCounters) {
            return RoomOpenHelper.ValidationResult(false, "usage_time_counters(com.fenvarex.appdetox.qualitytime.core.database.model.QTUsageAlertCounterEntity).\n"
                    + " Expected:\n" + _infoUsageTimeCounters + "\n"
                    + " Found:\n" + _existingUsageTimeCounters);
        }
        // Two indexes, on type and extras, are created in different createAllTables batches but
        // validated together here.
        val _columnsUsageAlert = HashMap<String, TableInfo.Column>(6);
        _columnsUsageAlert.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageAlert.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageAlert.put("value", TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageAlert.put("extras", TableInfo.Column("extras", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageAlert.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageAlert.put("modifiedAt", TableInfo.Column("modifiedAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        val _foreignKeysUsageAlert = HashSet<TableInfo.ForeignKey>(0);
        // The set is sized for the two indexes added next. Adding an index means adding it both
        // here and in createAllTables.
        val _indicesUsageAlert = HashSet<TableInfo.Index>(2);
        _indicesUsageAlert.add(TableInfo.Index("index_usage_alert_type", false, listOf("type"), listOf("ASC")));
        _indicesUsageAlert.add(TableInfo.Index("index_usage_alert_extras", false, listOf("extras"), listOf("ASC")));
        val _infoUsageAlert = TableInfo("usage_alert", _columnsUsageAlert, _foreignKeysUsageAlert, _indicesUsageAlert);
        val _existingUsageAlert = TableInfo.read(database, "usage_alert");
        if (_infoUsageAlert != _existingUsageAlert) {
            return RoomOpenHelper.ValidationResult(false, "usage_alert(com.fenvarex.appdetox.qualitytime.core.database.model.QTUsageAlertEntity).\n"
                    + " Expected:\n" + _infoUsageAlert + "\n"
                    + " Found:\n" + _existingUsageAlert);
        }
        // Expected shape of app_usage_report_v3: a text uid key, which is notNull, and five
        // single- or two-column indexes. The view depends on this table's start_time, end_time and
        // is_sent columns.
        val _columnsLhUsageReport = HashMap<String, TableInfo.Column>(6);
        _columnsLhUsageReport.put("uid", TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLhUsageReport.put("package_id", TableInfo.Column("package_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLhUsageReport.put("app_name", TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLhUsageReport.put("start_time", TableInfo.Column("start_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLhUsageReport.put("end_time", TableInfo.Column("end_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLhUsageReport.put("is_sent", TableInfo.Column("is_sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        val _foreignKeysLhUsageReport = HashSet<TableInfo.ForeignKey>(0);
        // All five indexes are non-unique, so several reports may share the same times, package or
        // app name.
        val _indicesLhUsageReport = HashSet<TableInfo.Index>(5);
        _indicesLhUsageReport.add(TableInfo.Index("index_app_usage_report_v3_start_time_end_time", false, listOf("start_time", "end_time"), listOf("ASC", "ASC")));
        _indicesLhUsageReport.add(TableInfo.Index("index_app_usage_report_v3_package_id", false, listOf("package_id"), listOf("ASC")));
        _indicesLhUsageReport.add(TableInfo.Index("index_app_usage_report_v3_app_name", false, listOf("app_name"), listOf("ASC")));
        _indicesLhUsageReport.add(TableInfo.Index("index_app_usage_report_v3_start_time", false, listOf("start_time"), listOf("ASC")));
        _indicesLhUsageReport.add(TableInfo.Index("index_app_usage_report_v3_end_time", false, listOf("end_time"), listOf("ASC")));
        val _infoLhUsageReport = TableInfo("app_usage_report_v3", _columnsLhUsageReport, _foreignKeysLhUsageReport, _indicesLhUsageReport);
        val _existingLhUsageReport = TableInfo.read(database, "app_usage_report_v3");
        if (_infoLhUsageReport != _existingLhUsageReport) {
            return RoomOpenHelper.ValidationResult(false, "app_usage_report_v3(com.fenvarex.appdetox.qualitytime.core.database.model.LHUsageReportEntity).\n"
                    + " Expected:\n" + _infoLhUsageReport + "\n"
                    + " Found:\n" + _existingLhUsageReport);
        }
        // The id column is notNull and position 1 of the primary key, matching the NOT NULL
        // AUTOINCREMENT declaration. endTime is the only nullable column.
        val _columnsMissionsEntity = HashMap<String, TableInfo.Column>(6);
        _columnsMissionsEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMissionsEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMissionsEntity.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMissionsEntity.put("endTime", TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMissionsEntity.put("packageName", TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMissionsEntity.put("value", TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        val _foreignKeysMissionsEntity = HashSet<TableInfo.ForeignKey>(0);
        val _indicesMissionsEntity = HashSet<TableInfo.Index>(1);
        _indicesMissionsEntity.add(TableInfo.Index("index_MissionEntity_startTime", false, listOf("startTime"), listOf("ASC")));
        val _infoMissionsEntity = TableInfo("MissionEntity", _columnsMissionsEntity, _foreignKeysMissionsEntity, _indicesMissionsEntity);
        val _existingMissionsEntity = TableInfo.read(database, "MissionEntity");
        if (_infoMissionsEntity != _existingMissionsEntity) {
            return RoomOpenHelper.ValidationResult(false, "MissionEntity(com.fenvarex.appdetox.qualitytime.core.database.model.MissionEntity).\n"
                    + " Expected:\n" + _infoMissionsEntity + "\n"
                    + " Found:\n" + _existingMissionsEntity);
        }
        // date is declared TEXT here, whereas screen_unlock_count keys its date as INTEGER. Each
        // check must follow its own CREATE statement.
        val _columnsBreakTimeEntity = HashMap<String, TableInfo.Column>(3);
        _columnsBreakTimeEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakTimeEntity.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakTimeEntity.put("value", TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        val _foreignKeysBreakTimeEntity = HashSet<TableInfo.ForeignKey>(0);
        val _indicesBreakTimeEntity = HashSet<TableInfo.Index>(1);
        _indicesBreakTimeEntity.add(TableInfo.Index("index_BreakTimeEntity_date", false, listOf("date"), listOf("ASC")));
        val _infoBreakTimeEntity = TableInfo("BreakTimeEntity", _columnsBreakTimeEntity, _foreignKeysBreakTimeEntity, _indicesBreakTimeEntity);
        val _existingBreakTimeEntity = TableInfo.read(database, "BreakTimeEntity");
        if (_infoBreakTimeEntity != _existingBreakTimeEntity) {
            return RoomOpenHelper.ValidationResult(false, "BreakTimeEntity(com.fenvarex.appdetox.qualitytime.core.database.model.BreakTimeEntity).\n"
                    + " Expected:\n" + _infoBreakTimeEntity + "\n"
                    + " Found:\n" + _existingBreakTimeEntity);
        }
        // A view is checked by comparing its full SQL text, so this string must match the CREATE
        // VIEW in createAllTables character for character, including whitespace and line breaks.
        val _infoAdjustedUsageReportEntity = ViewInfo("AdjustedUsageReportEntity", "CREATE VIEW `AdjustedUsageReportEntity` AS SELECT * FROM (\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        start_time AS adjusted_start_time,\n        end_time AS adjusted_end_time\n        FROM app_usage_report_v3 \n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') == DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )\n        UNION ALL\n        SELECT * FROM(\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        CAST (ROUND ((julianday((end_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER) AS adjusted_start_time,\n        end_time AS adjusted_end_time \n        FROM app_usage_report_v3\n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )\n        UNION ALL \n        SELECT * FROM(\n        SELECT \n        uid AS adjusted_uid, \n        package_id AS adjusted_package_id,\n        app_name AS adjusted_app_name,\n        is_sent AS adjusted_is_sent,\n        start_time AS adjusted_start_time, \n        CAST (ROUND ((julianday((start_time + 0.00) / 1000, 'unixepoch', 'localtime', 'start of day', '+1 day', '-0.001 second', 'utc') - 2440587.5) * 86400.0 * 1000) AS INTEGER) AS adjusted_end_time \n        FROM app_usage_report_v3\n        WHERE DATE(start_time / 1000, 'unixepoch', 'localtime') != DATE(end_time / 1000, 'unixepoch', 'localtime')\n        ORDER BY start_time, end_time\n        )");
        // Views have no column metadata to read, so the stored SQL is fetched from sqlite_master.
        // `use` closes the cursor whether or not a row is found.
        val _existingAdjustedUsageReportEntity = database.query("SELECT name, sql FROM sqlite_master WHERE type = 'view' AND name = 'AdjustedUsageReportEntity'" ).use { cursor ->
            if (cursor.moveToFirst()) {
                // Takes the name and stored SQL from the first matching row. There is at most one,
                // since view names are unique.
                ViewInfo(cursor.getString(0), cursor.getString(1))
            } else {
                // When the view does not exist, the stored SQL is null, which never equals the
                // expected text, so validation fails.
                ViewInfo("AdjustedUsageReportEntity", null)
            }
        }
        // A single space of difference in the stored SQL makes this comparison fail, even when the
        // view would return the same rows.
        if (_infoAdjustedUsageReportEntity != _existingAdjustedUsageReportEntity) {
            return RoomOpenHelper.ValidationResult(false, "AdjustedUsageReportEntity(com.fenvarex.appdetox.qualitytime.core.database.model.AdjustedUsageReportEntity).\n"
                    + " Expected:\n" + _infoAdjustedUsageReportEntity + "\n"
                    + " Found:\n" + _existingAdjustedUsageReportEntity);
        }
        // Reached only after every table and the view have matched. A null message means there is
        // nothing to report.
        return RoomOpenHelper.ValidationResult(true, null);
    }
}

/** Runs each statement in order on [db]. */
internal fun execAll(db: SupportSQLiteDatabase, vararg sql: String) = sql.forEach(db::execSQL)
