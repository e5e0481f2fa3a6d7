/*
 * Concrete Room database behind QualityTimeDatabase, covering the twelve tables that
 * clearAllTables and the invalidation tracker both list, plus one view over app_usage_report_v3.
 * The constructor fills fourteen LazyHolder fields, each over its own QualityTimeDaoFactory given
 * this database and a distinct int. Each abstract accessor casts one holder's value to its
 * declared DAO type. Room opens the file through createOpenHelper with the schema hashes and
 * callback, and takes the four migrations from getAutoMigrations. A holder's field name does not
 * decide which accessor reads it; the accessor bodies fix that pairing.
 */
package com.fenvarex.appdetox.qualitytime.data.database;

import a9.AdjustedUsageDao;
import a9.AdjustedUsageDaoVersion;
import a9.AppUsageReportDao;
import a9.AppUsageReportDaoVersion;
import a9.BreakTimeDao;
import a9.BreakTimeDaoVersion;
import a9.BreakTimeEntityDao;
import a9.BreakTimeEntityDaoVersion;
import a9.DelayedTaskDao;
import a9.DelayedTaskDaoVersion;
import a9.DeviceInstallDao;
import a9.DeviceInstallDaoVersion;
import a9.IftttTriggerDao;
import a9.IftttTriggerDaoVersion;
import a9.SellaRelDao;
import a9.SellaRelDaoVersion;
import a9.MissionDao;
import a9.MissionDaoVersion;
import a9.MissionEntityDao;
import a9.MissionEntityDaoVersion;
import a9.MutedNotificationDao;
import a9.MutedNotificationDaoVersion;
import a9.ReportUsageDao;
import a9.ReportUsageDaoVersion;
import a9.ScreenUnlockDao;
import a9.ScreenUnlockDaoVersion;
import a9.SelfLockDao;
import a9.SelfLockDaoVersion;
import a9.UnlockCountDao;
import a9.UnlockCountDaoVersion;
import a9.UsageAlertDao;
import a9.UsageAlertDaoVersion;
import a9.UsageTimeDao;
import a9.UsageTimeDaoVersion;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import gd.LazyHolder;

import hd.DaoFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import y8.QualityTimeDaoFactory;
import y8.QualityTimeMigration;
import y8.QualityTimeOpenCallback;

public final class QualityTimeDatabase_Impl extends QualityTimeDatabase {
    /**
     * Assigned in a static block rather than by a constant initialiser, so it is not a
     * compile-time constant. Reading it from another class therefore forces this class's static
     * initialisation, the same effect the Version fields read in getRequiredTypeConverters rely
     * on.
     */
    public static final int VERSION;
    public final LazyHolder iftttTriggerDaoLazy;
    public final LazyHolder usageTimeDaoLazy;
    public final LazyHolder usageAlertDaoLazy;
    public final LazyHolder appUsageReportDaoLazy;
    public final LazyHolder mutedNotificationDaoLazy;
    public final LazyHolder delayedTaskDaoLazy;
    public final LazyHolder missionDaoLazy;
    public final LazyHolder adjustedUsageDaoLazy;
    public final LazyHolder unlockCountDaoLazy;
    public final LazyHolder selfLockDaoLazy;
    public final LazyHolder sellaRelDaoLazy;
    public final LazyHolder breakTimeDaoLazy;
    public final LazyHolder deviceInstallDaoLazy;
    public final LazyHolder screenUnlockDaoLazy;

    static {
        VERSION = 0;
    }

    /**
     * Each holder gets its own factory, and each factory its own int: 0, 1, 2, 4, and 7 to 16. The
     * accessors below show which holder, and so which int, each DAO comes from.
     */
    public QualityTimeDatabase_Impl() {
        QualityTimeDaoFactory factory = new QualityTimeDaoFactory(this, 2);
        this.iftttTriggerDaoLazy = new LazyHolder(factory);
        QualityTimeDaoFactory factory2 = new QualityTimeDaoFactory(this, 4);
        this.usageTimeDaoLazy = new LazyHolder(factory2);
        QualityTimeDaoFactory factory3 = new QualityTimeDaoFactory(this, 7);
        this.usageAlertDaoLazy = new LazyHolder(factory3);
        QualityTimeDaoFactory factory4 = new QualityTimeDaoFactory(this, 8);
        this.appUsageReportDaoLazy = new LazyHolder(factory4);
        QualityTimeDaoFactory factory5 = new QualityTimeDaoFactory(this, 9);
        this.mutedNotificationDaoLazy = new LazyHolder(factory5);
        QualityTimeDaoFactory factory6 = new QualityTimeDaoFactory(this, 12);
        this.delayedTaskDaoLazy = new LazyHolder(factory6);
        QualityTimeDaoFactory factory7 = new QualityTimeDaoFactory(this, 13);
        this.missionDaoLazy = new LazyHolder(factory7);
        QualityTimeDaoFactory factory8 = new QualityTimeDaoFactory(this, 14);
        this.adjustedUsageDaoLazy = new LazyHolder(factory8);
        QualityTimeDaoFactory factory9 = new QualityTimeDaoFactory(this, 15);
        this.unlockCountDaoLazy = new LazyHolder(factory9);
        QualityTimeDaoFactory factory10 = new QualityTimeDaoFactory(this, 16);
        this.selfLockDaoLazy = new LazyHolder(factory10);
        QualityTimeDaoFactory factory11 = new QualityTimeDaoFactory(this, 10);
        this.sellaRelDaoLazy = new LazyHolder(factory11);
        QualityTimeDaoFactory factory12 = new QualityTimeDaoFactory(this, 0);
        this.breakTimeDaoLazy = new LazyHolder(factory12);
        QualityTimeDaoFactory factory13 = new QualityTimeDaoFactory(this, 1);
        this.deviceInstallDaoLazy = new LazyHolder(factory13);
        QualityTimeDaoFactory factory14 = new QualityTimeDaoFactory(this, 11);
        this.screenUnlockDaoLazy = new LazyHolder(factory14);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because the
        // deletes, checkpoint and vacuum all run synchronously.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // These are the same twelve tables the invalidation tracker lists; a new table left
            // out of this list keeps its rows after a clear.
            database.execSQL("DELETE FROM `ifttt_triggers`");
            database.execSQL("DELETE FROM `device_application_install_list`");
            database.execSQL("DELETE FROM `delayed_tasks`");
            database.execSQL("DELETE FROM `self_locks_v2`");
            database.execSQL("DELETE FROM `lock_profiles_v2`");
            database.execSQL("DELETE FROM `muted_notifications`");
            database.execSQL("DELETE FROM `screen_unlock_count`");
            database.execSQL("DELETE FROM `usage_time_counters`");
            database.execSQL("DELETE FROM `usage_alert`");
            database.execSQL("DELETE FROM `app_usage_report_v3`");
            database.execSQL("DELETE FROM `MissionEntity`");
            database.execSQL("DELETE FROM `BreakTimeEntity`");
            // Skipped if any delete throws, in which case endTransaction rolls back all the
            // deletes together.
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even after a rollback; the full checkpoint moves any write-ahead log content
            // into the main file, and the returned cursor is closed unread.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction, so a clear nested in a caller's
            // transaction leaves the file unshrunk.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        // No shadow tables are listed. The view adjustedusagereportentity maps to its base table,
        // so a write to app_usage_report_v3 also notifies observers of the view.
        HashMap<String, Set<String>> viewTables = new HashMap<>(1);
        HashSet<String> set = new HashSet<>(1);
        set.add("app_usage_report_v3");
        viewTables.put("adjustedusagereportentity", set);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "ifttt_triggers", "device_application_install_list", "delayed_tasks", "self_locks_v2", "lock_profiles_v2", "muted_notifications", "screen_unlock_count", "usage_time_counters", "usage_alert", "app_usage_report_v3", "MissionEntity", "BreakTimeEntity");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // When it opens the file, Room compares the first hash with the one stored there to detect
        // a schema change made without a migration. The configuration passes config's name on, so
        // the factory opens that database.
        RoomOpenHelper delegate = new RoomOpenHelper(config, new QualityTimeOpenCallback(this), "7e813b82e67d5433ee3f02c4f803d165", "5c1bcca66715281ce05c539f1cb0a89c");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.Companion.builder(config.context).name(config.name).callback(delegate).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Builds a new list on each call, holding QualityTimeMigration instances with arguments 3
        // to 6. These follow the 0 to 2 used by the static constants in QualityTimeDatabase.
        ArrayList<Migration> autoMigrations = new ArrayList<>();
        autoMigrations.add(new QualityTimeMigration(3));
        autoMigrations.add(new QualityTimeMigration(4));
        autoMigrations.add(new QualityTimeMigration(5));
        autoMigrations.add(new QualityTimeMigration(6));
        return autoMigrations;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, so Room needs no AutoMigrationSpec instances from the builder for the four
        // migrations above.
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The raw Map lets each DAO class key take DaoFactory.INSTANCE as its value. All seventeen
        // keys are distinct classes, so no put overwrites another.
        Map typeConvertersMap = new HashMap<>();
        // Each field read initialises the matching DAO implementation class.
        int iftttTriggerDaoVersion = IftttTriggerDaoVersion.VERSION;
        typeConvertersMap.put(IftttTriggerDao.class, DaoFactory.INSTANCE);
        int selfLockDaoVersion = SelfLockDaoVersion.VERSION;
        typeConvertersMap.put(SelfLockDao.class, DaoFactory.INSTANCE);
        int appUsageReportDaoVersion = AppUsageReportDaoVersion.VERSION;
        typeConvertersMap.put(AppUsageReportDao.class, DaoFactory.INSTANCE);
        int sellaRelDaoVersion = SellaRelDaoVersion.VERSION;
        typeConvertersMap.put(SellaRelDao.class, DaoFactory.INSTANCE);
        int deviceInstallDaoVersion = DeviceInstallDaoVersion.VERSION;
        typeConvertersMap.put(DeviceInstallDao.class, DaoFactory.INSTANCE);
        int reportUsageDaoVersion = ReportUsageDaoVersion.VERSION;
        typeConvertersMap.put(ReportUsageDao.class, DaoFactory.INSTANCE);
        int usageTimeDaoVersion = UsageTimeDaoVersion.VERSION;
        typeConvertersMap.put(UsageTimeDao.class, DaoFactory.INSTANCE);
        int mutedNotificationDaoVersion = MutedNotificationDaoVersion.VERSION;
        typeConvertersMap.put(MutedNotificationDao.class, DaoFactory.INSTANCE);
        int screenUnlockDaoVersion = ScreenUnlockDaoVersion.VERSION;
        typeConvertersMap.put(ScreenUnlockDao.class, DaoFactory.INSTANCE);
        int missionEntityDaoVersion = MissionEntityDaoVersion.VERSION;
        typeConvertersMap.put(MissionEntityDao.class, DaoFactory.INSTANCE);
        int breakTimeEntityDaoVersion = BreakTimeEntityDaoVersion.VERSION;
        typeConvertersMap.put(BreakTimeEntityDao.class, DaoFactory.INSTANCE);
        int usageAlertDaoVersion = UsageAlertDaoVersion.VERSION;
        typeConvertersMap.put(UsageAlertDao.class, DaoFactory.INSTANCE);
        int delayedTaskDaoVersion = DelayedTaskDaoVersion.VERSION;
        typeConvertersMap.put(DelayedTaskDao.class, DaoFactory.INSTANCE);
        int breakTimeDaoVersion = BreakTimeDaoVersion.VERSION;
        typeConvertersMap.put(BreakTimeDao.class, DaoFactory.INSTANCE);
        int unlockCountDaoVersion = UnlockCountDaoVersion.VERSION;
        typeConvertersMap.put(UnlockCountDao.class, DaoFactory.INSTANCE);
        int missionDaoVersion = MissionDaoVersion.VERSION;
        typeConvertersMap.put(MissionDao.class, DaoFactory.INSTANCE);
        int adjustedUsageDaoVersion = AdjustedUsageDaoVersion.VERSION;
        typeConvertersMap.put(AdjustedUsageDao.class, DaoFactory.INSTANCE);
        return typeConvertersMap;
    }

    /**
     * Casts the value of the holder whose factory got int 2; the cast throws ClassCastException if
     * the holder yields another type.
     */
    @Override
    public IftttTriggerDao iftttTriggerDao() {
        return (IftttTriggerDao) this.iftttTriggerDaoLazy.getValue();
    }

    /**
     * Reads usageTimeDaoLazy, built with int 4, typed as AppUsageReportDao.
     */
    @Override
    public AppUsageReportDao usageTimeDao() {
        return (AppUsageReportDao) this.usageTimeDaoLazy.getValue();
    }

    /**
     * Reads usageAlertDaoLazy, built with int 7, typed as ReportUsageDao.
     */
    @Override
    public ReportUsageDao screenUnlockDao() {
        return (ReportUsageDao) this.usageAlertDaoLazy.getValue();
    }

    /**
     * Reads appUsageReportDaoLazy, built with int 8, typed as UsageTimeDao.
     */
    @Override
    public UsageTimeDao sellaRelDao() {
        return (UsageTimeDao) this.appUsageReportDaoLazy.getValue();
    }

    /**
     * Reads mutedNotificationDaoLazy, built with int 9.
     */
    @Override
    public MutedNotificationDao mutedNotificationDao() {
        return (MutedNotificationDao) this.mutedNotificationDaoLazy.getValue();
    }

    /**
     * Reads delayedTaskDaoLazy, built with int 12, typed as ScreenUnlockDao.
     */
    @Override
    public ScreenUnlockDao selfLockDao() {
        return (ScreenUnlockDao) this.delayedTaskDaoLazy.getValue();
    }

    /**
     * Reads missionDaoLazy, built with int 13, typed as MissionEntityDao.
     */
    @Override
    public MissionEntityDao deviceInstallDao() {
        return (MissionEntityDao) this.missionDaoLazy.getValue();
    }

    /**
     * Reads adjustedUsageDaoLazy, built with int 14, typed as BreakTimeEntityDao.
     */
    @Override
    public BreakTimeEntityDao delayedTaskDao() {
        return (BreakTimeEntityDao) this.adjustedUsageDaoLazy.getValue();
    }

    /**
     * Reads unlockCountDaoLazy, built with int 15, typed as UsageAlertDao.
     */
    @Override
    public UsageAlertDao usageAlertDao() {
        return (UsageAlertDao) this.unlockCountDaoLazy.getValue();
    }

    /**
     * Reads selfLockDaoLazy, built with int 16, typed as DelayedTaskDao.
     */
    @Override
    public DelayedTaskDao appUsageReportDao() {
        return (DelayedTaskDao) this.selfLockDaoLazy.getValue();
    }

    /**
     * Reads sellaRelDaoLazy, built with int 10, typed as BreakTimeDao.
     */
    @Override
    public BreakTimeDao breakTimeDao() {
        return (BreakTimeDao) this.sellaRelDaoLazy.getValue();
    }

    /**
     * Reads breakTimeDaoLazy, built with int 0, typed as UnlockCountDao.
     */
    @Override
    public UnlockCountDao v2DelayedTaskDao() {
        return (UnlockCountDao) this.breakTimeDaoLazy.getValue();
    }

    /**
     * Reads deviceInstallDaoLazy, built with int 1, typed as MissionDao.
     */
    @Override
    public MissionDao missionDao() {
        return (MissionDao) this.deviceInstallDaoLazy.getValue();
    }

    /**
     * Reads screenUnlockDaoLazy, built with int 11, typed as AdjustedUsageDao.
     */
    @Override
    public AdjustedUsageDao adjustedUsageDao() {
        return (AdjustedUsageDao) this.screenUnlockDaoLazy.getValue();
    }
}
