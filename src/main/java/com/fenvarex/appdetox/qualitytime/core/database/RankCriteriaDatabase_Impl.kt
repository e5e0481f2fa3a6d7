/*
 * Implements a separate Room database holding one table, LockScreenRank, with no views, no
 * automatic migrations and one type-converter entry. It follows the same lifecycle as the larger
 * database: createOpenHelper wires RankCriteriaOpenHelperDelegate through RoomOpenHelper,
 * onDatabaseOpened starts change tracking for that table, and clearAllTables empties it.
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

import app.dao.RankCriteriaOpenHelperDelegate
import app.dao.UsageReportDao_Impl

import adapters.FunctionReferenceAdapter

class RankCriteriaDatabase_Impl : RankCriteriaDatabase() {

    init {
        // The lazy holder is created but not kept
        lazy { UsageReportDao_Impl(this) }
    }

    /**
     * Only one table is deleted, so no defer_foreign_keys is set; the finally block still
     * checkpoints and vacuums, and it skips VACUUM inside an outer transaction.
     */
    override fun clearAllTables() {
        assertNotMainThread()
        val database = openHelper.writableDatabase
        try {
            beginTransaction()
            database.execSQL("DELETE FROM `LockScreenRank`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            database.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!database.inTransaction()) database.execSQL("VACUUM")
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowMap = HashMap<String, String>()
        val viewMap = HashMap<String, Set<String>>()
        return InvalidationTracker(this, shadowMap, viewMap, "LockScreenRank")
    }

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = RankCriteriaOpenHelperDelegate(this)
        // An existing file opens only when its stored hash equals identityHash or legacyHash, so
        // these hashes belong to this schema alone, not to the other database.
        val openHelper = RoomOpenHelper(
            configuration = configuration,
            delegate = delegate,
            identityHash = "2c431b8be71599e2e5a71c4020c46d71",
            legacyHash = "d41ee4c70c3f0dc4bdb0bbbffe91c15d",
        )
        val config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name).callback(openHelper).build()
        return configuration.sqliteOpenHelperFactory!!.create(config)
    }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = ArrayList()

    /**
     * There are no automatic migrations here, so no spec class is required either.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val result = HashMap<Class<*>, List<Class<*>>>()
        // FunctionReferenceAdapter maps to an empty list, so it requires no type converter from
        // the builder.
        result[FunctionReferenceAdapter::class.java] = emptyList()
        return result
    }

    // RankCriteriaOpenHelperDelegate runs outside this class and reaches the protected RoomDatabase
    // state here. Room 2.8 calls the builder's callbacks itself, so none are left for the delegate.
    fun getCallbacks(): List<RoomDatabase.Callback>? = null

    fun onDatabaseOpened(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
}
