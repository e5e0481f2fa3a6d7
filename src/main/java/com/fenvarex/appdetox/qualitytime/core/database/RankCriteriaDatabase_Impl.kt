package com.fenvarex.appdetox.qualitytime.core.database

import app.ui.CaseDispatcher

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.dao.RankCriteriaOpenHelperDelegate

import adapters.FunctionReferenceAdapter

/**
 * Room database holding the single LockScreenRank table, with no migrations registered.
 */
internal class RankCriteriaDatabase_Impl : RankCriteriaDatabase() {

    init {
        // The lazy holder is created but not kept
        lazy(CaseDispatcher(this, 19))
    }

    override fun d() {
        a()
        val database = i().I()
        try {
            c()
            database.l("DELETE FROM `LockScreenRank`")
            q()
        } finally {
            l()
            database.L("PRAGMA wal_checkpoint(FULL)").close()
            // This follows the same order as the larger database: checkpoint the log first, then
            // VACUUM outside the transaction.
            if (!database.T()) database.l("VACUUM")
        }
    }

    override fun e(): InvalidationTracker {
        val shadowMap = HashMap<String, Set<String>>()
        val viewMap = HashMap<String, Set<String>>()
        // Only LockScreenRank is tracked, and there are no views to map.
        return InvalidationTracker(this, shadowMap, viewMap, "LockScreenRank")
    }

    override fun f(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = RankCriteriaOpenHelperDelegate(this)
        // The hash stored in the database must match this one, or Room refuses to open the file.
        val openHelper = RoomOpenHelper(
            configuration = configuration,
            delegate = delegate,
            identityHash = "2c431b8be71599e2e5a71c4020c46d71",
            legacyHash = "d41ee4c70c3f0dc4bdb0bbbffe91c15d",
        )
        val config = SupportSQLiteOpenHelper.Configuration.a(configuration.a).apply {
            b = configuration.b
            c = openHelper
        }.a()
        return configuration.c.f(config)
    }

    override fun h(
        autoMigrationSpecs: LinkedHashMap<Class<*>, Any>,
    ): List<Migration> = ArrayList()

    override fun j(): Set<Class<*>> = HashSet()

    override fun k(): Map<Class<*>, List<Class<*>>> {
        val result = HashMap<Class<*>, List<Class<*>>>()
        result[FunctionReferenceAdapter::class.java] = emptyList()
        return result
    }
}
