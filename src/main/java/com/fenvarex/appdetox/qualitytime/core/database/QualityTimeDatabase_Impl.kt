/*
 * Implements the Room database behind ten tables and one view. It builds the schema-checked open
 * helper, names the tables whose writes notify observers, lists the automatic migrations and hands
 * out one lazily built DAO per accessor. All fourteen DAO holders share the DaoProvider type and
 * differ only by index, so what an accessor returns depends on the index of the holder it reads.
 * onDatabaseOpened starts change tracking on an opened connection, and clearAllTables empties the
 * same ten tables the tracker watches.
 */
package com.fenvarex.appdetox.qualitytime.core.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.dao.AdjustedUsageReportMigration
import app.dao.DaoProvider
import app.dao.ContextSource

import app.database.adapters.AlertDao
import app.database.adapters.AppDao
import app.database.adapters.ActivityRepository
import app.database.adapters.BreakTimeDao
import app.database.adapters.DaoContract
import app.database.adapters.IconRepository
import app.database.adapters.LimitDao
import app.database.adapters.QualityTimeDao
import app.database.adapters.RankDao
import app.database.adapters.UnlockCountDao
import app.database.adapters.UserDao
import app.database.adapters.UsageReportDao
import app.database.adapters.UsageReportDao2
import app.database.adapters.UsageReportQueryFactory

class QualityTimeDatabase_Impl : QualityTimeDatabase() {

    // Lazily created DAO instances, selected by provider index
    private val usageAlertDaoHolder: Lazy<Any> = lazy(DaoProvider(this, BASE_INDEX + 1))
    private val appUsageReportDaoHolder: Lazy<Any> = lazy(DaoProvider(this, BASE_INDEX + 2))
    private val missionDaoHolder: Lazy<Any> = lazy(DaoProvider(this, BASE_INDEX + 3))
    private val breakTimeDaoHolder: Lazy<Any> = lazy(DaoProvider(this, BASE_INDEX + 4))
    private val lockScreenRankDaoHolder: Lazy<Any> = lazy(DaoProvider(this, BASE_INDEX + 5))
    private val adjustedUsageDaoHolder: Lazy<Any> = lazy(DaoProvider(this, BASE_INDEX + 6))
    private val notificationDaoHolder: Lazy<Any> = lazy(DaoProvider(this, BASE_INDEX + 7))
    private val sellaRelMissionDaoHolder: Lazy<Any> = lazy(DaoProvider(this, BASE_INDEX + 8))
    private val sellaRelDaoHolder: Lazy<Any> = lazy(DaoProvider(this, BASE_INDEX + 9))
    private val selfLockDaoHolder: Lazy<Any> = lazy(DaoProvider(this, BASE_INDEX + 10))
    private val mutedNotificationDaoHolder: Lazy<Any> = lazy(DaoProvider(this, BASE_INDEX + 11))
    private val screenUnlockCountDaoHolder: Lazy<Any> = lazy(DaoProvider(this, BASE_INDEX + 12))
    private val usageTimeCounterDaoHolder: Lazy<Any> = lazy(DaoProvider(this, BASE_INDEX + 13))
    /**
     * Index 0 even though it is declared last; the other holders take 1 to 13, so each index is
     * used once. lazy without a mode is synchronized, so each DAO is built at most once per
     * database instance.
     */
    private val iftttTriggerDaoHolder: Lazy<Any> = lazy(DaoProvider(this, BASE_INDEX))

    /**
     * Deletes every row of the ten tables in one transaction, then compacts the file;
     * assertNotMainThread rejects calls made from the main thread.
     */
    override fun clearAllTables() {
        assertNotMainThread()
        val database = openHelper.writableDatabase
        try {
            beginTransaction()
            // Defers foreign-key checks to commit, so the delete order below cannot fail on a
            // reference between tables; by commit all of them are empty.
            database.execSQL("PRAGMA defer_foreign_keys = TRUE")
            database.execSQL("DELETE FROM `ifttt_triggers`")
            database.execSQL("DELETE FROM `self_locks_v2`")
            database.execSQL("DELETE FROM `lock_profiles_v2`")
            database.execSQL("DELETE FROM `muted_notifications`")
            database.execSQL("DELETE FROM `screen_unlock_count`")
            database.execSQL("DELETE FROM `usage_time_counters`")
            database.execSQL("DELETE FROM `usage_alert`")
            database.execSQL("DELETE FROM `app_usage_report_v3`")
            database.execSQL("DELETE FROM `MissionEntity`")
            database.execSQL("DELETE FROM `BreakTimeEntity`")
            setTransactionSuccessful()
        } finally {
            // Runs even if a delete threw; endTransaction commits only when
            // setTransactionSuccessful was reached, and otherwise rolls back.
            endTransaction()
            // The FULL checkpoint moves the write-ahead log into the main file before VACUUM
            // rebuilds it; the cursor is closed at once.
            database.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM fails inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!database.inTransaction()) database.execSQL("VACUUM")
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowMap = HashMap<String, String>()
        val viewMap = HashMap<String, Set<String>>()
        // Ties the view to its source table, so a write to app_usage_report_v3 also notifies
        // observers of the view.
        viewMap["adjustedusagereportentity"] = HashSet<String>().apply { add("app_usage_report_v3") }
        return InvalidationTracker(
            this,
            shadowMap,
            viewMap,
            "ifttt_triggers",
            "self_locks_v2",
            "lock_profiles_v2",
            "muted_notifications",
            "screen_unlock_count",
            "usage_time_counters",
            "usage_alert",
            "app_usage_report_v3",
            "MissionEntity",
            "BreakTimeEntity",
        )
    }

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = ContextSource(this)
        // RoomOpenHelper accepts an existing file only if its stored hash equals identityHash or
        // legacyHash, so identityHash must change whenever the schema does.
        val openHelper = RoomOpenHelper(
            configuration = configuration,
            delegate = delegate,
            identityHash = "5374d38ebed8c00a71588596d74dac27",
            legacyHash = "d194a0676a136c1ff89f9e84043d59a4",
        )
        val config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name).callback(openHelper).build()
        // The !! throws NullPointerException when no factory is configured; the built config
        // routes open and upgrade events to openHelper.
        return configuration.sqliteOpenHelperFactory!!.create(config)
    }

    /**
     * Each entry is one version step and Room chains them, so an upgrade from 19 to 21 runs the
     * first two in order; the steps 21→22, 23→24 and 25→26 have no entry here.
     */
    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        val result = ArrayList<Migration>()
        result.add(AdjustedUsageReportMigration(19, 20, 0))
        result.add(AdjustedUsageReportMigration(20, 21, 1))
        result.add(AdjustedUsageReportMigration(22, 23, 2))
        result.add(AdjustedUsageReportMigration(24, 25, 3))
        result.add(AdjustedUsageReportMigration(26, 27, 4))
        return result
    }

    /**
     * No automatic migration needs a spec, so the map given to getAutoMigrations goes unread.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * All fourteen DAO types map to empty lists, so none of them needs a type converter supplied
     * to the builder.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val result = HashMap<Class<*>, List<Class<*>>>()
        result[UsageReportDao::class.java] = emptyList()
        result[UserDao::class.java] = emptyList()
        result[UnlockCountDao::class.java] = emptyList()
        result[UsageReportDao2::class.java] = emptyList()
        result[IconRepository::class.java] = emptyList()
        result[AppDao::class.java] = emptyList()
        result[ActivityRepository::class.java] = emptyList()
        result[RankDao::class.java] = emptyList()
        result[AlertDao::class.java] = emptyList()
        result[UsageReportQueryFactory::class.java] = emptyList()
        result[LimitDao::class.java] = emptyList()
        result[QualityTimeDao::class.java] = emptyList()
        result[BreakTimeDao::class.java] = emptyList()
        result[DaoContract::class.java] = emptyList()
        return result
    }

    // -------------------------
    // DAOs
    // -------------------------

    override fun alertDao(): AlertDao = missionDaoHolder.value as AlertDao
    /**
     * Each accessor builds its DAO on the first call and reuses it after that; the cast throws
     * ClassCastException if that index yields another type. Pairs go by holder: for example,
     * alertDao reads index 3 and usageReportDao reads index 0.
     */
    override fun breakTimeDao(): BreakTimeDao = notificationDaoHolder.value as BreakTimeDao
    override fun daoContract(): DaoContract = sellaRelMissionDaoHolder.value as DaoContract
    override fun appDao(): AppDao = usageTimeCounterDaoHolder.value as AppDao
    override fun usageReportQueryFactory(): UsageReportQueryFactory = breakTimeDaoHolder.value as UsageReportQueryFactory
    override fun qualityTimeDao(): QualityTimeDao = adjustedUsageDaoHolder.value as QualityTimeDao
    override fun usageReportDao(): UsageReportDao = iftttTriggerDaoHolder.value as UsageReportDao
    override fun activityDao(): ActivityRepository = usageAlertDaoHolder.value as ActivityRepository
    override fun userDao(): UserDao = sellaRelDaoHolder.value as UserDao
    override fun rankDao(): RankDao = appUsageReportDaoHolder.value as RankDao
    override fun unlockCountDao(): UnlockCountDao = selfLockDaoHolder.value as UnlockCountDao
    override fun usageReportDao2(): UsageReportDao2 = mutedNotificationDaoHolder.value as UsageReportDao2
    override fun iconDao(): IconRepository = screenUnlockCountDaoHolder.value as IconRepository
    override fun limitDao(): LimitDao = lockScreenRankDaoHolder.value as LimitDao

    // ContextSource runs outside this class and reaches the protected RoomDatabase state here.
    // Room 2.8 calls the builder's callbacks itself, so none are left for the schema delegate.
    val callbacks: List<RoomDatabase.Callback>? get() = null

    /**
     * Starts change tracking on the opened connection for the tables and view named in
     * createInvalidationTracker.
     */
    fun onDatabaseOpened(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    // -------------------------
    // Companion
    // -------------------------

    companion object {
        // Offset added to every provider index; at 0 the holders span 0 to 13, and changing it
        // shifts all fourteen together.
        const val BASE_INDEX = 0
    }
}
