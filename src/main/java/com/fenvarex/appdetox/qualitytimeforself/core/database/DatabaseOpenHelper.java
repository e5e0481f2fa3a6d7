/*
 * Opens the app's single SQLite database through ORMLite. It creates all ten entity tables on a
 * fresh install and steps older schemas forward. onUpgrade runs, in ascending order, every step
 * whose threshold is above the stored version, so a database several versions behind passes
 * through each later step in turn. It then creates any current table still missing. getHelper
 * hands out one shared instance, which DaoManager uses to obtain its DAOs.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import common.app.logging.log.Logger;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvarex.shared.objectmodel.IftttTrigger;
import com.fenvarex.shared.objectmodel.InstallAppInfo;
import com.fenvarex.shared.objectmodel.LHDelayedTask;
import com.fenvarex.shared.objectmodel.LHUsageReportV2;
import com.fenvarex.shared.objectmodel.Lock;
import com.fenvarex.shared.objectmodel.MutedNotification;
import com.fenvarex.shared.objectmodel.Profile;
import com.fenvarex.shared.objectmodel.ProfileV2;
import com.fenvarex.shared.objectmodel.QTUnlocksCount;
import com.fenvarex.shared.objectmodel.QTUsageAlert;
import com.fenvarex.shared.objectmodel.QTUsageAlertCounter;
import com.fenvarex.shared.objectmodel.SelfLock;

import java.sql.SQLException;

public class DatabaseOpenHelper extends OrmLiteSqliteOpenHelper {
    private static final String CNAME = "DatabaseOpenHelper";
    public static final String DATABASE_NAME = "qtfs.db";
    /**
     * The constructor passes the literal 18 rather than this constant. When a new upgrade step is
     * added, both the constant and the literal must be raised, together with a new oldVersion
     * check.
     */
    private static final int DATABASE_VERSION = 18;
    private static DatabaseOpenHelper instance;

    private DatabaseOpenHelper(Context context) {
        // SQLiteOpenHelper compares this version with the one stored in the file to decide whether
        // to call onCreate or onUpgrade.
        super(context, DATABASE_NAME, null, 18);
    }

    /**
     * Synchronized so concurrent first calls build only one helper. Later calls ignore their
     * context argument.
     */
    public static synchronized DatabaseOpenHelper getHelper(Context context) {
        if (instance == null) {
            instance = new DatabaseOpenHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // A failure here is only logged, so the database opens with whatever tables were created
        // before the error.
        try {
            Logger.instance.log(CNAME, "database onCreate");
            createAllTables(connectionSource);
        } catch (SQLException e) {
            Logger.instance.log(CNAME, "Can't create database" + e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Logger.instance.log(CNAME, "database onUpgrade");
        try {
            // dropTable passes ignoreErrors=true, so dropAllTables tolerates tables that do not
            // exist yet.
            if (oldVersion < 1) {
                dropAllTables(connectionSource);
                createAllTables(connectionSource);
            }
            if (oldVersion < 3) {
                createTable(connectionSource, QTUsageAlert.class);
            }
            if (oldVersion < 4) {
                createTable(connectionSource, QTUsageAlertCounter.class);
            }
            // Dropping and recreating discards every stored counter row. A database at version 3
            // creates this table at step 4 and immediately recreates it here.
            if (oldVersion < 6) {
                dropTable(connectionSource, QTUsageAlertCounter.class);
                createTable(connectionSource, QTUsageAlertCounter.class);
            }
            if (oldVersion < 7) {
                createTable(connectionSource, IftttTrigger.class);
            }
            // Raw ALTER statements are wrapped individually, so a column that already exists only
            // logs an error and does not abort the upgrade.
            if (oldVersion < 8) {
                Dao<QTUsageAlertCounter, Long> alertDaoAccess = getDao(QTUsageAlertCounter.class);
                try {
                    alertDaoAccess.executeRaw("ALTER TABLE `usage_time_counters` ADD COLUMN `elapsed_ifttt_time`;", new String[0]);
                } catch (SQLException e) {
                    Logger.instance.log(CNAME, "error altering table `QTUsageAlertCounter`" + e);
                }
            }
            // Example: from version 8, SelfLock is created here and then dropped again at step 12,
            // where Lock replaces it.
            if (oldVersion < 9) {
                createTable(connectionSource, SelfLock.class);
            }
            if (oldVersion < 11) {
                // execSQL reports failures with Android's unchecked SQLException, which the
                // java.sql catch at the end of this method does not intercept.
                sqLiteDatabase.execSQL("drop table `ifttt_triggers`;");
                createTable(connectionSource, IftttTrigger.class);
            }
            if (oldVersion < 12) {
                createTable(connectionSource, Profile.class);
                createTable(connectionSource, Lock.class);
                dropTable(connectionSource, SelfLock.class);
            }
            // The raw ALTER names the table directly. If Lock's mapped table name differed, this
            // would fail and only be logged.
            if (oldVersion < 13) {
                Dao<Lock, Integer> daoAccess = getDao(Lock.class);
                try {
                    daoAccess.executeRaw("ALTER TABLE `self_locks` ADD COLUMN `last_manual_exit_timestamp`;", new String[0]);
                } catch (SQLException e) {
                    Logger.instance.log(CNAME, "error altering table `Lock`" + e);
                }
            }
            if (oldVersion < 14) {
                Dao<QTUnlocksCount, Long> unlocksDaoAccess = getDao(QTUnlocksCount.class);
                try {
                    unlocksDaoAccess.executeRaw("ALTER TABLE `screen_unlock_count` ADD COLUMN `need_remind` BOOLEAN DEFAULT 1;", new String[0]);
                } catch (SQLException e) {
                    Logger.instance.log(CNAME, "error altering table `QTUsageAlertCounter`" + e);
                }
            }
            if (oldVersion < 15) {
                createTable(connectionSource, MutedNotification.class);
            }
            // All six ALTERs share one try, so the first failure skips the remaining column
            // additions for this step.
            if (oldVersion < 16) {
                Dao<Profile, Integer> profileDaoAccess = getDao(Profile.class);
                try {
                    profileDaoAccess.executeRawNoArgs("ALTER TABLE `lock_profiles` ADD COLUMN `stop_notifications` BOOLEAN DEFAULT 0;");
                    profileDaoAccess.executeRawNoArgs("ALTER TABLE `lock_profiles` ADD COLUMN `user_attempt_to_invoke_block` BOOLEAN DEFAULT 0;");
                    profileDaoAccess.executeRawNoArgs("ALTER TABLE `lock_profiles` ADD COLUMN `block_calls` BOOLEAN DEFAULT 0;");
                    profileDaoAccess.executeRawNoArgs("ALTER TABLE `lock_profiles` ADD COLUMN `auto_reply` BOOLEAN DEFAULT 0;");
                    profileDaoAccess.executeRawNoArgs("ALTER TABLE `lock_profiles` ADD COLUMN `auto_reply_message`;");
                    profileDaoAccess.executeRawNoArgs("ALTER TABLE `lock_profiles` ADD COLUMN `permitted_contacts`;");
                } catch (SQLException e) {
                    Logger.instance.log(CNAME, "error altering table `Profile`" + e);
                }
            }
            if (oldVersion < 17) {
                // migrate old profiles into the new table
                createTableIfNotExists(connectionSource, ProfileV2.class);
                Dao<Profile, Integer> profilesDao = getDao(Profile.class);
                Dao<ProfileV2, Integer> profilesNewDao = getDao(ProfileV2.class);
                for (Profile profile : profilesDao.queryForAll()) {
                    profilesNewDao.createOrUpdate(new ProfileV2(profile));
                }
                // This is reached only after every profile was copied. A failed copy jumps to the
                // outer catch and leaves Profile in place.
                dropTable(connectionSource, Profile.class);
            }
            if (oldVersion < 18) {
                createTableIfNotExists(connectionSource, InstallAppInfo.class);
            }
        } catch (SQLException e) {
            Logger.instance.log(CNAME, "error onUpgrade database from version " + oldVersion + " to version " + newVersion + " : " + e);
            throw new RuntimeException(e);
        }
        // Example: upgrading from 12 runs steps 13 through 18, then this pass. Errors in this pass
        // are only logged.
        try {
            // Runs after the upgrade steps, so every current table exists.
            createAllTablesIfNotExists(connectionSource);
        } catch (SQLException e) {
            Logger.instance.log(CNAME, "error onUpgrade() -> createAllTablesIfNotExists() : " + e);
        }
    }

    private void createTableIfNotExists(ConnectionSource connectionSource, Class model) throws SQLException {
        TableUtils.createTableIfNotExists(connectionSource, model);
    }

    /**
     * Unlike createTableIfNotExists, this throws if the table already exists. Only onCreate and
     * version-gated steps use it.
     */
    private void createTable(ConnectionSource connectionSource, Class model) throws SQLException {
        TableUtils.createTable(connectionSource, model);
    }

    private void dropTable(ConnectionSource connectionSource, Class model) throws SQLException {
        TableUtils.dropTable(connectionSource, model, true);
    }

    /**
     * Used on a fresh database and by the version-0 rebuild, where no table should exist yet.
     */
    private void createAllTables(ConnectionSource connectionSource) throws SQLException {
        createTable(connectionSource, LHDelayedTask.class);
        createTable(connectionSource, LHUsageReportV2.class);
        createTable(connectionSource, QTUnlocksCount.class);
        createTable(connectionSource, QTUsageAlert.class);
        createTable(connectionSource, QTUsageAlertCounter.class);
        createTable(connectionSource, IftttTrigger.class);
        createTable(connectionSource, Lock.class);
        createTable(connectionSource, MutedNotification.class);
        createTable(connectionSource, ProfileV2.class);
        createTable(connectionSource, InstallAppInfo.class);
    }

    /**
     * Lists the same ten entities as createAllTables, so any newly added entity must go in both
     * lists and in dropAllTables.
     */
    private void createAllTablesIfNotExists(ConnectionSource connectionSource) throws SQLException {
        createTableIfNotExists(connectionSource, LHDelayedTask.class);
        createTableIfNotExists(connectionSource, LHUsageReportV2.class);
        createTableIfNotExists(connectionSource, QTUnlocksCount.class);
        createTableIfNotExists(connectionSource, QTUsageAlert.class);
        createTableIfNotExists(connectionSource, QTUsageAlertCounter.class);
        createTableIfNotExists(connectionSource, IftttTrigger.class);
        createTableIfNotExists(connectionSource, Lock.class);
        createTableIfNotExists(connectionSource, ProfileV2.class);
        createTableIfNotExists(connectionSource, MutedNotification.class);
        createTableIfNotExists(connectionSource, InstallAppInfo.class);
    }

    private void dropAllTables(ConnectionSource connectionSource) throws SQLException {
        dropTable(connectionSource, LHDelayedTask.class);
        dropTable(connectionSource, LHUsageReportV2.class);
        dropTable(connectionSource, QTUnlocksCount.class);
        dropTable(connectionSource, QTUsageAlert.class);
        dropTable(connectionSource, QTUsageAlertCounter.class);
        dropTable(connectionSource, IftttTrigger.class);
        dropTable(connectionSource, Lock.class);
        dropTable(connectionSource, ProfileV2.class);
        dropTable(connectionSource, MutedNotification.class);
        dropTable(connectionSource, InstallAppInfo.class);
    }
}
